/*
 * Represents a source location as seven children: a file name, then six integers for the start
 * line and column, the end line and column, and the start and end index. The children are stored
 * possibly unforced, and each accessor forces and caches its own.
 * initProductionAttributeDefinitions maps each Location attribute to the child in the same
 * position, so reading an attribute returns that child. Prodleton reifies a location from seven
 * child ASTs and Factory builds one from an argument array; both build it without origin info,
 * which the constructor drops anyway. getType forces every child to check its type before
 * reporting Location.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * Production loc: a span in a file. Lines and columns of the start and end, and the character
 * indices of both ends; a bogus location uses -1 for the numbers.
 */
public final class Ploc extends NLocation {

	// Constants, info about attributes
	public static final int i_filename = 0;
	/**
	 * Child indices follow the constructor's parameter order and are the positions used by
	 * getChild, getChildLazy and the synthesized attribute definitions.
	 */
	public static final int i_line = 1;
	public static final int i_column = 2;
	public static final int i_endLine = 3;
	public static final int i_endColumn = 4;
	public static final int i_index = 5;
	public static final int i_endIndex = 6;
	public static final String[] childTypes = { null, null, null, null, null, null, null };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_loc;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Tables indexed by attribute number and shared by every Ploc; the synthesized table is filled
	 * once by initProductionAttributeDefinitions and read through getSynthesized.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_filename;
	private Object child_line;
	private Object child_column;
	private Object child_endLine;
	private Object child_endColumn;
	private Object child_index;
	private Object child_endIndex;

	// Constructor: takes in children (potentially Lazy)
	public Ploc(final NOriginInfo origin, final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
		// The origin argument is not stored: Location is not tracked.
		super();
		// Each child is stored as given; nothing is forced or type-checked until an accessor or
		// getType runs.
		this.child_filename = c_filename;
		this.child_line = c_line;
		this.child_column = c_column;
		this.child_endLine = c_endLine;
		this.child_endColumn = c_endColumn;
		this.child_index = c_index;
		this.child_endIndex = c_endIndex;
	}

	/**
	 * Passes a null origin to the main constructor, which ignores it in any case.
	 */
	public Ploc(final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
		this(null, c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex);
	}

	// Children accessors

	public final StringCatter getChild_filename() {
		// Casts to StringCatter, the string form used for the file name; a forced value of any
		// other class fails the cast.
		final StringCatter result = (StringCatter) Util.demand(child_filename);
		child_filename = result;
		return result;
	}

	public final Integer getChild_line() {
		// Each integer accessor forces its child, casts it to Integer and writes it back, so later
		// calls and getChildLazy return the Integer.
		final Integer result = (Integer) Util.demand(child_line);
		child_line = result;
		return result;
	}

	public final Integer getChild_column() {
		final Integer result = (Integer) Util.demand(child_column);
		child_column = result;
		return result;
	}

	public final Integer getChild_endLine() {
		final Integer result = (Integer) Util.demand(child_endLine);
		child_endLine = result;
		return result;
	}

	public final Integer getChild_endColumn() {
		final Integer result = (Integer) Util.demand(child_endColumn);
		child_endColumn = result;
		return result;
	}

	public final Integer getChild_index() {
		final Integer result = (Integer) Util.demand(child_index);
		child_index = result;
		return result;
	}

	public final Integer getChild_endIndex() {
		final Integer result = (Integer) Util.demand(child_endIndex);
		child_endIndex = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Any index outside 0 to 6, including a negative one, returns null rather than throwing.
		switch (index) {
			case i_filename: return getChild_filename();
			case i_line: return getChild_line();
			case i_column: return getChild_column();
			case i_endLine: return getChild_endLine();
			case i_endColumn: return getChild_endColumn();
			case i_index: return getChild_index();
			case i_endIndex: return getChild_endIndex();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns what is stored: the unforced value before the matching accessor has run, the
		// forced value after.
		switch (index) {
			case i_filename: return child_filename;
			case i_line: return child_line;
			case i_column: return child_column;
			case i_endLine: return child_endLine;
			case i_endColumn: return child_endColumn;
			case i_index: return child_index;
			case i_endIndex: return child_endIndex;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must agree with the seven child fields, childTypes, childInheritedAttributes and the
		// reification count.
		return 7;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// A location never forwards, so evalForward is reached only if this claim is broken.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:loc erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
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
		return "silver:core:loc";
	}

	public final TypeRep getType() {
		try {
			// Each check forces its child and unifies its runtime type with the declared one, in
			// parameter order, so the first child that fails stops the remaining checks.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_filename()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			// A SilverException raised during a check is rewrapped with the child's name; a bad
			// line value, for example, is reported against 'line'.
			throw new TraceException("While constructing type of child 'filename' of production 'silver:core:loc'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_line()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'line' of production 'silver:core:loc'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_column()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'column' of production 'silver:core:loc'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_endLine()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'endLine' of production 'silver:core:loc'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_endColumn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'endColumn' of production 'silver:core:loc'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_index()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'index' of production 'silver:core:loc'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_endIndex()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'endIndex' of production 'silver:core:loc'", e);
		}
		// Any location that passes all seven checks has the fixed type Location.
		return new BaseTypeRep("silver:core:Location");
	}

	static void initProductionAttributeDefinitions() {
		// Index constants from Init select the attribute slot; filename returns child 0 as is.
		synthesizedAttributes[Init.silver_core_filename__ON__silver_core_Location] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
		};
		// line returns child 1. The pattern continues with column at 2, endLine at 3, endColumn at
		// 4 and index at 5.
		synthesizedAttributes[Init.silver_core_line__ON__silver_core_Location] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(1);
			}
		};
		synthesizedAttributes[Init.silver_core_column__ON__silver_core_Location] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(2);
			}
		};
		synthesizedAttributes[Init.silver_core_endLine__ON__silver_core_Location] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(3);
			}
		};
		synthesizedAttributes[Init.silver_core_endColumn__ON__silver_core_Location] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(4);
			}
		};
		synthesizedAttributes[Init.silver_core_index__ON__silver_core_Location] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(5);
			}
		};
		// endIndex reads the last child, at position 6.
		synthesizedAttributes[Init.silver_core_endIndex__ON__silver_core_Location] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(6);
			}
		};
	}

	/**
	 * A single shared prodleton, also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<Ploc> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Ploc> {

		public final Ploc reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// Location is a fixed type with no variables, so the requested type must unify with it
			// or reification stops with a SilverError.
			final TypeRep givenType = new BaseTypeRep("silver:core:Location");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:loc AST.");

			// Exactly seven child ASTs and no annotations are required.
			if (childASTs.length != 7)
				throw new SilverError("Production silver:core:loc expected 7 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:loc expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_filename = null;
			try {
				// Children are reified in order at their declared base types; a failure is
				// rethrown with the child's name, the count 7 and the child's index.
				c_filename = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:loc", "filename", 7, 0, se);
			}
			Object c_line = null;
			try {
				c_line = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[1]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:loc", "line", 7, 1, se);
			}
			Object c_column = null;
			try {
				c_column = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[2]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:loc", "column", 7, 2, se);
			}
			Object c_endLine = null;
			try {
				c_endLine = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[3]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:loc", "endLine", 7, 3, se);
			}
			Object c_endColumn = null;
			try {
				c_endColumn = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[4]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:loc", "endColumn", 7, 4, se);
			}
			Object c_index = null;
			try {
				c_index = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[5]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:loc", "index", 7, 5, se);
			}
			Object c_endIndex = null;
			try {
				c_endIndex = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[6]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:loc", "endIndex", 7, 6, se);
			}
			// The rebuilt node uses the constructor without origin info.
			return new Ploc(c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex);
		}

		public final Ploc constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// The seven children are read in declaration order from a shared counter; at the end
			// the counter is reset for annotations, which this production lacks.
			final Object c_filename = children[counter];
			counter++;
			final Object c_line = children[counter];
			counter++;
			final Object c_column = children[counter];
			counter++;
			final Object c_endLine = children[counter];
			counter++;
			final Object c_endColumn = children[counter];
			counter++;
			final Object c_index = children[counter];
			counter++;
			final Object c_endIndex = children[counter];
			counter++;

			counter = 0;

			return new Ploc(c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex);
		}

		public final String getName() { return "silver:core:loc"; }
		public final RTTIManager.Nonterminalton<NLocation> getNonterminalton() { return NLocation.nonterminalton; }
		/**
		 * The type signature as text, listing each child by name and type in order.
		 */
		public final String getTypeUnparse() { return "top::Location ::= filename::String line::Integer column::Integer endLine::Integer endColumn::Integer index::Integer endIndex::Integer "; }

		public final int getChildCount() { return 7; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public final RTTIManager.Prodleton<Ploc> getProdleton() { return prodleton; }

	public static final NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends NodeFactory<NLocation> {
		public final NLocation invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are ignored; children must hold at least seven entries, in
			// declaration order.
			return new Ploc(children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
		}

		public final AppTypeRep getType() {
			// A curried type built from the inside out: the seven-argument function type is
			// applied to String, then to six Integers, and finally to Location as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("silver:core:Location"));
		}

		public final String toString() { return "silver:core:loc"; }
	}

}
