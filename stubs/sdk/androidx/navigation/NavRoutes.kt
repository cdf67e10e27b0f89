// Stand-in for the string routes of androidx.navigation 2.4+ (NavController.createGraph(startDestination: String),
// NavController.navigate(route: String), NavDestination.route), which Maven Central does not serve here.
// Written on navigation 2.3.5: each route stands as a destination id kept in RouteIds; "{name}" parts of a
// route are read back from the navigated string as string arguments.
package androidx.navigation

import android.net.Uri
import android.os.Bundle

object RouteIds {
    private val routes = mutableMapOf<Int, String>()

    fun idOf(route: String): Int {
        val id = "android-app://androidx.navigation/$route".hashCode()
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

val NavDestination.route: String?
    get() = RouteIds.routeOf(id)

inline fun NavController.createGraph(
    startDestination: String,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit
): NavGraph = createGraph(route?.let { RouteIds.idOf(it) } ?: 0, RouteIds.idOf(startDestination), builder)

fun NavController.navigate(route: String) {
    val (id, args) = RouteIds.match(route)
        ?: throw IllegalArgumentException("Navigation destination that matches route $route cannot be found")
    navigate(id, args)
}
