package silver.core;

/** Conversions of a primitive value to each of the other primitive types. */
public interface CConvertiblePrim {
	default CConvertiblePrim currentInstance() {
		return this;
	}

	/**
	 * toString yields a StringCatter, not a Java String, unlike the typed conversions below.
	 */
	public common.NodeFactory<common.StringCatter> getMember_toString();
	public common.NodeFactory<Integer> getMember_toInteger();
	public common.NodeFactory<Float> getMember_toFloat();
	public common.NodeFactory<Boolean> getMember_toBoolean();
}
