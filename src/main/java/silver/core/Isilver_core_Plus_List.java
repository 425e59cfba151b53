package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.TopNode;

/**
 * Plus instance for lists: the empty container is the empty list.
 */
public class Isilver_core_Plus_List implements CPlus {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Plus_List() {
		super();
	}

	@Override
	public final CAlt getSuper_silver_core_Alt() {
		return new Isilver_core_Alt_List();
	}

	/**
	 * Always the one shared nil cell, so every call returns the same object.
	 */
	@Override
	public ConsCell getMember_empty() {
		return ConsCell.nil;
	}
}
