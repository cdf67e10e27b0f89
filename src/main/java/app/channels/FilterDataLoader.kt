/*
 * Loads filter data into the view model's filterDataState, passing a new FilterDataLoader as retry
 * callback.
 */
package app.channels

import app.di.LiveUseCaseTask

class FilterDataLoader(val viewModel: ChannelsViewModel) : () -> Unit {
    override fun invoke() {
        LiveUseCaseTask(viewModel.getFilterData, Unit, viewModel.filterDataState, viewModel.appExceptionFactory, FilterDataLoader(viewModel)).execute()
    }
}
