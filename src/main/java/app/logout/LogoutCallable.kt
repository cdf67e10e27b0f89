/*
 * Passes a LogoutRequestFactory for the same use case to withCurrentTimestamp.
 */
package app.logout

class LogoutCallable(val logoutUseCase: LogoutUseCase) : () -> Any {
    override fun invoke(): Any = logoutUseCase.withCurrentTimestamp(LogoutRequestFactory(logoutUseCase))
}
