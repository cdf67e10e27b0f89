/*
 * Builds a SyncWorker on each get() call by taking one value from each of nine providers and
 * passing them, in field order, to its constructor. Seven providers come from the caller. The two
 * Clock providers are fixed in the constructor to shared singleton holders, one from SystemClock
 * and one from ElapsedClock. No state is kept between calls apart from the providers, so whether
 * two workers share parts depends only on what each provider returns.
 */
package app.wiring;

import android.content.Context;

import app.support.EventDatabase;
import app.support.ResultHolder;

import app.modules.ListenerModule;

import app.sync.Dialog2;

import app.time.Clock;
import app.time.ElapsedClock;
import app.time.SystemClock;

import java.util.concurrent.Executor;

import app.inject.DependencyProvider;

import app.settings.SettingsStore;

import app.factory.DependencyFactory;

public final class ServiceFactory implements DependencyFactory {
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<SettingsStore> settingsProvider;
    public final DependencyProvider<EventDatabase> cacheProvider;
    public final DependencyProvider<StatusListener> listenerProvider;
    public final DependencyProvider<Executor> executorProvider;
    public final DependencyProvider<Dialog2> queueProvider;
    public final DependencyProvider<Clock> sessionStoreProvider;
    public final DependencyProvider<Clock> logStoreProvider;
    public final DependencyProvider<ResultHolder> retryPolicyProvider;

    /**
     * The ListenerModule argument is stored in a DependencyProvider<StatusListener> field, so it
     * must be a provider of StatusListener. Callers cannot swap the clock providers through this
     * constructor.
     */
    public ServiceFactory(DependencyProvider<Context> contextProvider, DependencyProvider<SettingsStore> settingsProvider, DependencyProvider<EventDatabase> cacheProvider, ListenerModule listenerProvider, DependencyProvider<Executor> executorProvider, DependencyProvider<Dialog2> queueProvider, DependencyProvider<ResultHolder> retryPolicyProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
        this.queueProvider = queueProvider;
        // Both clocks come from their shared singleton providers.
        this.sessionStoreProvider = SystemClock.InstanceHolder.INSTANCE;
        this.logStoreProvider = ElapsedClock.InstanceHolder.INSTANCE;
        this.retryPolicyProvider = retryPolicyProvider;
    }

    /**
     * Each call asks every provider again, in the order the fields are declared; the retry policy
     * provider is asked last, inside the constructor call. The result is typed Object, so callers
     * must cast it to SyncWorker.
     */
    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        SettingsStore settingsStore = this.settingsProvider.get();
        EventDatabase eventDatabase = this.cacheProvider.get();
        StatusListener statusListener = this.listenerProvider.get();
        Executor executor = this.executorProvider.get();
        Dialog2 dialog = this.queueProvider.get();
        Clock clock = this.sessionStoreProvider.get();
        Clock elapsedClock = this.logStoreProvider.get();
        return new SyncWorker(context, settingsStore, eventDatabase, statusListener, executor, dialog, clock, elapsedClock, this.retryPolicyProvider.get());
    }
}
