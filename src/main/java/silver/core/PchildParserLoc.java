/*
 * Maps a location reported by a nested parse back into the enclosing file, by combining the
 * parent's start position, the child's relative position and four integer offsets. Static invoke
 * builds a throwaway node from the six possibly lazy arguments and decorates it, so the two
 * Location children can be decorated and their line, column and index attributes read; the
 * integers are read as is. The result takes its filename from the parent alone. Factory maps a
 * positional array onto the six parameters in declaration order.
 */
package silver.core;

/**
 * Function node for childParserLoc, which turns a location inside text parsed by a second parser into a location
 * in the file the text came from. parentLoc is where that text starts; the offsets are added on top.
 */
public final class PchildParserLoc extends common.FunctionNode {
	/**
	 * These are the child indices. invoke reads children by them, so they must match the
	 * constructor order and the order used in getChild.
	 */
	public static final int i_parentLoc = 0;
	public static final int i_childLoc = 1;
	public static final int i_lineOffset = 2;
	public static final int i_columnOffset = 3;
	public static final int i_indexOffset = 4;
	public static final int i_endIndexOffset = 5;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_childParserLoc;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Has six slots, one per child, and none of them is filled in this class.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_parentLoc;
	private Object child_childLoc;
	private Object child_lineOffset;
	private Object child_columnOffset;
	private Object child_indexOffset;
	private Object child_endIndexOffset;
	
	public PchildParserLoc(final Object c_parentLoc, final Object c_childLoc, final Object c_lineOffset, final Object c_columnOffset, final Object c_indexOffset, final Object c_endIndexOffset) {
		super();
		this.child_parentLoc = c_parentLoc;
		this.child_childLoc = c_childLoc;
		this.child_lineOffset = c_lineOffset;
		this.child_columnOffset = c_columnOffset;
		this.child_indexOffset = c_indexOffset;
		this.child_endIndexOffset = c_endIndexOffset;
	}
	
	/**
	 * Each getter forces its child and stores the value back, so the field holds the forced value
	 * afterwards. A value of another type fails the cast.
	 */
	public final NLocation getChild_parentLoc() {
		final NLocation result = (NLocation)common.Util.demand(this.child_parentLoc);
		this.child_parentLoc = result;
		return result;
	}
	
	public final NLocation getChild_childLoc() {
		final NLocation result = (NLocation)common.Util.demand(this.child_childLoc);
		this.child_childLoc = result;
		return result;
	}
	
	public final Integer getChild_lineOffset() {
		final Integer result = (Integer)common.Util.demand(this.child_lineOffset);
		this.child_lineOffset = result;
		return result;
	}
	
	public final Integer getChild_columnOffset() {
		final Integer result = (Integer)common.Util.demand(this.child_columnOffset);
		this.child_columnOffset = result;
		return result;
	}
	
	public final Integer getChild_indexOffset() {
		final Integer result = (Integer)common.Util.demand(this.child_indexOffset);
		this.child_indexOffset = result;
		return result;
	}
	
	public final Integer getChild_endIndexOffset() {
		final Integer result = (Integer)common.Util.demand(this.child_endIndexOffset);
		this.child_endIndexOffset = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		// Indices 0 to 5 force the matching child, and any other index yields null.
		switch (index) {
			case 0: return this.getChild_parentLoc();
			case 1: return this.getChild_childLoc();
			case 2: return this.getChild_lineOffset();
			case 3: return this.getChild_columnOffset();
			case 4: return this.getChild_indexOffset();
			case 5: return this.getChild_endIndexOffset();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Returns children unforced. A field holds its value only after its getter has run.
		switch (index) {
			case 0: return this.child_parentLoc;
			case 1: return this.child_childLoc;
			case 2: return this.child_lineOffset;
			case 3: return this.child_columnOffset;
			case 4: return this.child_indexOffset;
			case 5: return this.child_endIndexOffset;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 6;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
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
		return "silver:core:childParserLoc";
	}
	
	public static NLocation invoke(final common.OriginContext originCtx, final Object c_parentLoc, final Object c_childLoc, final Object c_lineOffset, final Object c_columnOffset, final Object c_indexOffset, final Object c_endIndexOffset) {
		try {
			// Decorating the fresh node is what lets the Location children be decorated and their
			// synthesized attributes read.
			final common.DecoratedNode context = new PchildParserLoc(c_parentLoc, c_childLoc, c_lineOffset, c_columnOffset, c_indexOffset, c_endIndexOffset).decorate(originCtx);
			final common.DecoratedNode parent = context.childDecorated(PchildParserLoc.i_parentLoc);
			final common.DecoratedNode child = context.childDecorated(PchildParserLoc.i_childLoc);
			// The offsets are read with childAsIs rather than decorated, because they are plain
			// Integers. A null child would throw on intValue and be wrapped by the catch below.
			final int lineOffset = ((Integer)context.childAsIs(PchildParserLoc.i_lineOffset)).intValue();
			final int columnOffset = ((Integer)context.childAsIs(PchildParserLoc.i_columnOffset)).intValue();
			// Only the parent's start line, column and index are used; its end fields play no
			// part.
			final int parentLine = ((Integer)parent.synthesized(Init.silver_core_line__ON__silver_core_Location)).intValue();
			final int parentColumn = ((Integer)parent.synthesized(Init.silver_core_column__ON__silver_core_Location)).intValue();
			final int parentIndex = ((Integer)parent.synthesized(Init.silver_core_index__ON__silver_core_Location)).intValue();
			final int line = ((Integer)child.synthesized(Init.silver_core_line__ON__silver_core_Location)).intValue();
			final int column = ((Integer)child.synthesized(Init.silver_core_column__ON__silver_core_Location)).intValue();
			// lineOffset is added to both the start and the end line. columnOffset applies only to
			// a column that lies on the child's first line.
			final int endLine = ((Integer)child.synthesized(Init.silver_core_endLine__ON__silver_core_Location)).intValue();
			final int endColumn = ((Integer)child.synthesized(Init.silver_core_endColumn__ON__silver_core_Location)).intValue();
			// The child text starts at the parent location: its lines count on from the parent's line, and
			// only columns on its own first line are shifted by the parent's column.
			return new Ploc(
				parent.synthesized(Init.silver_core_filename__ON__silver_core_Location),
				Integer.valueOf(parentLine + line - 1 + lineOffset),
				Integer.valueOf(line == 1 ? parentColumn + column + columnOffset : column),
				Integer.valueOf(parentLine + endLine - 1 + lineOffset),
				Integer.valueOf(endLine == 1 ? parentColumn + endColumn + columnOffset : endColumn),
				Integer.valueOf(parentIndex + ((Integer)child.synthesized(Init.silver_core_index__ON__silver_core_Location)).intValue() + ((Integer)context.childAsIs(PchildParserLoc.i_indexOffset)).intValue()),
				Integer.valueOf(parentIndex + ((Integer)child.synthesized(Init.silver_core_endIndex__ON__silver_core_Location)).intValue() + ((Integer)context.childAsIs(PchildParserLoc.i_endIndexOffset)).intValue()));
		} catch (Throwable t) {
			// Any failure, including a bad cast or a missing attribute, surfaces as a
			// TraceException naming this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:childParserLoc", t);
		}
	}
	
	public static final common.NodeFactory<NLocation> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NLocation> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final NLocation invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Arguments go in declaration order, and an array shorter than six throws
			// ArrayIndexOutOfBoundsException.
			return PchildParserLoc.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// A six-argument function type taking Location, Location and four Integers to
			// Location, built by applying the function type to each argument type in turn and to
			// the result last.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[0]), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:core:Location"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:childParserLoc";
		}
	}
}
