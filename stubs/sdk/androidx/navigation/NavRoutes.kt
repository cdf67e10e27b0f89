// Stand-in for the string routes of androidx.navigation 2.4+ (NavController.createGraph(startDestination: String),
// NavController.navigate(route: String), NavDestination.route), which Maven Central does not serve here.
// Written on navigation 2.3.5: each route stands as a destination id kept in RouteIds; "{name}" parts of a
// route are read back from the navigated string as string arguments. A navigation XML gives a destination its
// route as 2.4+ keeps it, a deep link android-app://androidx.navigation/<route>.
package androidx.navigation

import android.net.Uri
import android.os.Bundle

object RouteIds {
    private val routes = mutableMapOf<Int, String>()

    fun idOf(route: String): Int {
        val id = (ROUTE_LINK + route).hashCode()
        routes[id] = route
        return id
    }

    fun routeOf(id: Int): String? = routes[id]

    internal fun match(route: String): Pair<Int, Bundle?>? {
        if (route in routes.values) return idOf(route) to null
        for ((id, pattern) in routes) {
            val names = Regex("\\{([^}]+)\\}").findAll(pattern).map { it.groupValues[1] }.toList()
            if (names.isEmpty()) continue
            val regex = Regex(pattern.split(Regex("\\{[^}]+\\}")).joinToString("([^/]+)") { Regex.escape(it) })
            val values = regex.matchEntire(route)?.groupValues?.drop(1) ?: continue
            return id to Bundle().apply { names.zip(values).forEach { (name, value) -> putString(name, Uri.decode(value)) } }
        }
        return null
    }
}

private const val ROUTE_LINK = "android-app://androidx.navigation/"

@Suppress("UNCHECKED_CAST")
val NavDestination.route: String?
    get() = RouteIds.routeOf(id) ?: NavDestination::class.java.getDeclaredField("mDeepLinks").let { links ->
        links.isAccessible = true
        (links.get(this) as List<NavDeepLink>?)?.map { it.uriPattern }?.firstOrNull { it?.startsWith(ROUTE_LINK) == true }?.removePrefix(ROUTE_LINK)
    }

inline fun NavController.createGraph(
    startDestination: String,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit
): NavGraph = createGraph(route?.let { RouteIds.idOf(it) } ?: 0, RouteIds.idOf(startDestination), builder)

fun NavController.navigate(route: String) {
    // With no route built in code, the route's deep link; navigate(Uri) refuses one that no destination holds.
    val (id, args) = RouteIds.match(route) ?: return navigate(Uri.parse(ROUTE_LINK + route))
    navigate(id, args)
}
