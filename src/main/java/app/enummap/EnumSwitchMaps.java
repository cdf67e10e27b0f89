package app.enummap;

import app.model.Kind;

/**
 * Lookup tables that map {@link Kind} ordinals to switch cases.
 */
public final class EnumSwitchMaps {
	/**
	 * Indexed by Kind ordinal; ordinals 0 and 1 map to cases 1 and 2, others stay 0.
	 */
	public static final int[] $EnumSwitchMapping$0 = new int[Kind.values().length];
	public static final int[] $EnumSwitchMapping$1;

	static {
		$EnumSwitchMapping$0[0] = 1;
		$EnumSwitchMapping$0[1] = 2;
		$EnumSwitchMapping$1 = new int[Kind.values().length];
		$EnumSwitchMapping$1[0] = 1;
		$EnumSwitchMapping$1[1] = 2;
	}
}
