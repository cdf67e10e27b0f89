/*
 * Creates a new WorkerDependencies on each get() call. It asks its four providers in turn,
 * executor, database, status listener and then queue, and passes the results to the constructor.
 * No state is kept beyond the providers, so sharing between results depends on what each provider
 * returns. The result is typed Object, so callers must cast it to WorkerDependencies.
 */
package app.wiring;

import app.support.EventDatabase;

import app.modules.ListenerModule;

import app.sync.Dialog2;

import java.util.concurrent.Executor;

import app.inject.DependencyProvider;

import app.factory.DependencyFactory;

public final class WorkerDependenciesFactory implements DependencyFactory {
    public final DependencyProvider<Executor> executorProvider;
    public final DependencyProvider<EventDatabase> databaseProvider;
    public final DependencyProvider<StatusListener> statusListenerProvider;
    public final DependencyProvider<Dialog2> queueProvider;

    /**
     * The ListenerModule argument is assigned to a DependencyProvider<StatusListener> field, so it
     * must provide StatusListener instances.
     */
    public WorkerDependenciesFactory(DependencyProvider<Executor> executorProvider, DependencyProvider<EventDatabase> databaseProvider, ListenerModule statusListenerProvider, DependencyProvider<Dialog2> queueProvider) {
        this.executorProvider = executorProvider;
        this.databaseProvider = databaseProvider;
        this.statusListenerProvider = statusListenerProvider;
        this.queueProvider = queueProvider;
    }

    @Override
    public final Object get() {
        Executor executor = this.executorProvider.get();
        EventDatabase eventDatabase = this.databaseProvider.get();
        StatusListener statusListener = this.statusListenerProvider.get();
        Dialog2 dialog = this.queueProvider.get();
        return new WorkerDependencies(executor, eventDatabase, statusListener, dialog);
    }
}
