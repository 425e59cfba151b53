/*
 * Finds the location carried by a list of origin notes and returns it as a Maybe. invoke walks the
 * list itself, demanding each cell and each note in order, and stops at the first note that is an
 * Alocation, wrapping that note's location annotation in Pjust. If no note matches, it returns
 * Pnothing. The node form keeps the note list as a lazy child behind a getter that demands once
 * and caches, and the factory forwards its one child to invoke.
 */
package silver.core;

/**
 * Function node for the findLogicalLocationNote helper of getParsedOriginLocation: the location of the first
 * origin note that has one.
 */
public final class PgetParsedOriginLocation_findLogicalLocationNote extends common.FunctionNode {
	public static final int i_notes = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_getParsedOriginLocation_findLogicalLocationNote;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One entry for the single child.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_notes;
	
	public PgetParsedOriginLocation_findLogicalLocationNote(final Object c_notes) {
		super();
		this.child_notes = c_notes;
	}
	
	public final common.ConsCell getChild_notes() {
		// A child that demands to something other than a ConsCell throws ClassCastException;
		// otherwise it is cached in the field.
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_notes);
		this.child_notes = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_notes();
			// Any index other than 0 gives null.
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_notes;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// There is no bounds check; a key outside the table throws ArrayIndexOutOfBoundsException.
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:core:getParsedOriginLocation_findLogicalLocationNote";
	}
	
	public static NMaybe invoke(final common.OriginContext originCtx, final Object c_notes) {
		try {
			// The first note that carries a location gives the logical location.
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_notes); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				// Each head is demanded, so every note up to and including the match is forced,
				// and a note that fails to evaluate ends the search with a TraceException.
				final Object note = common.Util.demand(l.head());
				if (note instanceof Alocation) {
					// Returning here leaves later cells and notes undemanded; e.g. for [n1,
					// loc(L), loc(M)] the result is just(L).
					return new Pjust(((Alocation)note).getAnno_silver_core_location());
				}
			}
			// An empty list, or one with no Alocation note, gives nothing.
			return new Pnothing();
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:getParsedOriginLocation_findLogicalLocationNote", t);
		}
	}
	
	public static final common.NodeFactory<NMaybe> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NMaybe> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PgetParsedOriginLocation_findLogicalLocationNote.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Reads [OriginNote] -> Maybe Location, with only fixed base types and no type
			// variables.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginNote"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:core:Location")));
		}
		
		@Override
		public final String toString() {
			return "silver:core:getParsedOriginLocation_findLogicalLocationNote";
		}
	}
}
