package app.work;

import android.os.Build;

import androidx.work.ListenableWorker;

import app.work.b_2;
import app.work.k_2;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * A request for work: its id, the spec of the work and its tags.
 */
public abstract class WorkRequest {

    public UUID id;
    public m2.o_2 workSpec;
    public Set<String> tags;

    public WorkRequest(
            UUID id,
            m2.o_2 workSpec,
            HashSet tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    /**
     * Builder for {@link WorkRequest}s.
     *
     * @param <B> The type of {@link Builder}
     * @param <W> The type of {@link WorkRequest}
     */
    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {

        public UUID id;
        public m2.o_2 workSpec;
        public HashSet tags = new HashSet<>();

        /**
         * @param workerClass The {@link androidx.work.ListenableWorker} class to run
         */
        public Builder(Class<? extends ListenableWorker> workerClass) {
            // Each builder starts with a random id. The worker class name is always one of the
            // tags.
            id = UUID.randomUUID();
            workSpec = new m2.o_2(id.toString(), workerClass.getName());
            tags.add(workerClass.getName());
        }

        /**
         * Sets the initial delay of the work.
         *
         * @param duration The length of the delay in {@code timeUnit}s
         * @param timeUnit The units of time for {@code duration}
         * @return This builder
         */
        public final k_2.a_2 setInitialDelay(long duration, TimeUnit timeUnit) {
            // Stored in milliseconds, so 2 MINUTES gives 120000. toMillis saturates at
            // Long.MAX_VALUE, which the check below rejects.
            workSpec.g = timeUnit.toMillis(duration);
            // Check for overflow.
            if (Long.MAX_VALUE - System.currentTimeMillis() <= workSpec.g) {
                throw new IllegalArgumentException(
                        "The given initial delay is too large and will cause an overflow!");
            }
            // The cast works only for a builder that is a k_2.a_2. Any other subclass throws
            // ClassCastException here and in build.
            return (k_2.a_2) this;
        }

        /**
         * Builds a request from this builder.
         *
         * @return The built request
         */
        public final k_2 build() {
            // The request is created before validation. A throw below leaves the builder's id and
            // spec unchanged.
            k_2 returnValue = new k_2((k_2.a_2) this);

            b_2 constraints = workSpec.j;
            int sdk = Build.VERSION.SDK_INT;
            boolean hasUnsupportedConstraints = (sdk >= 24 && constraints.h.a.size() > 0)
                    || constraints.d
                    || constraints.b
                    || (sdk >= 23 && constraints.c);
            m2.o_2 spec = workSpec;
            // When spec.q is set, any of the constraints above or a positive delay is rejected.
            // The SDK checks limit the first test to SDK 24 and up and the last to 23 and up.
            if (spec.q) {
                if (hasUnsupportedConstraints) {
                    throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
                }
                if (spec.g > 0L) {
                    throw new IllegalArgumentException("Expedited jobs cannot be delayed");
                }
            }

            // Give the builder a new id and its own copy of the spec for the next build.
            id = UUID.randomUUID();
            workSpec = new m2.o_2(workSpec);
            // Field a takes the new id string, as the constructor's first argument did, so each
            // build yields a distinct id.
            workSpec.a = id.toString();
            return returnValue;
        }
    }
}
