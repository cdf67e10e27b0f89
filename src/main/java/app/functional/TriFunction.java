/*
 * Three-argument callback whose invoke takes plain Objects and returns ChannelsFilterData.
 */
package app.functional;

import app.channels.ChannelsFilterData;

public interface TriFunction<T1, T2, T3, R> {

    ChannelsFilterData invoke(Object t1, Object t2, Object t3);

}
