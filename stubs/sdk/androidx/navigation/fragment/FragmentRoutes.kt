// Stand-in for navigation-fragment-ktx 2.4+'s NavGraphBuilder.fragment<F>(route) { }, which Maven Central does not
// serve here: the fragment destination is added under the route's id (androidx.navigation.RouteIds).
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.RouteIds

inline fun <reified F : Fragment> NavGraphBuilder.fragment(
    route: String,
    builder: FragmentNavigatorDestinationBuilder.() -> Unit
) = destination(
    FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), RouteIds.idOf(route), F::class)
        .apply(builder)
)
