/*
 * Exposes the parser function svParse both as a function node and as a NodeFactory. The static
 * invoke builds no node at all. It makes a fresh parser object, hands both arguments, still lazy,
 * to Util.callCopperParser, and wraps any failure in a TraceException that names the function. The
 * instance side holds the two children and demands each one on first access, then caches it. It
 * also serves the attribute tables that the runtime reads by index. The Factory turns a positional
 * argument array into a call to invoke.
 */
package silver.compiler.composed.Default;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;

import silver.core.NParseResult;

/**
 * Function node wrapping the generated Copper parser; the result is a ParseResult holding a
 * Root (one file of the composed language).
 */
public final class PsvParse extends FunctionNode {

	/**
	 * Child positions used by getChild, getChildLazy and the order of children in Factory.invoke:
	 * 0 is the text and 1 is the filename.
	 */
	public static final int i_stringToParse = 0;
	public static final int i_filenameToReport = 1;

	
	/**
	 * The count of locals comes from Init, so every per-local array below has exactly that many
	 * slots. getLocal and getNameOfLocalAttr index into them with the same key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_composed_Default_svParse;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * One row per child, and no row is allocated here. getChildInheritedAttributes returns
	 * whatever row the key selects, so it gives null for a row that is never assigned.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[]{-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * Each field holds the argument as passed until its getter runs, and after that it holds the
	 * demanded value that replaced it.
	 */
	private Object child_stringToParse;
	private Object child_filenameToReport;
	public PsvParse(final Object c_stringToParse, final Object c_filenameToReport) {
		super();

		this.child_stringToParse = c_stringToParse;
		this.child_filenameToReport = c_filenameToReport;
	}

	public final StringCatter getChild_stringToParse() {
		// The demanded value is written back into the field, so later calls skip demanding and
		// getChildLazy then returns the plain string. A value that is not a StringCatter fails
		// here with a ClassCastException.
		StringCatter undecorated = (StringCatter)Util.demand(child_stringToParse);
		child_stringToParse = undecorated;
		return undecorated;
	}

	public final StringCatter getChild_filenameToReport() {
		StringCatter undecorated = (StringCatter)Util.demand(child_filenameToReport);
		child_filenameToReport = undecorated;
		return undecorated;
	}

	@Override
	public final Object getChild(final int index) {
		// Any index other than 0 or 1 falls through to null rather than throwing.
		switch (index) {
		
		case 0: return this.getChild_stringToParse();
		case 1: return this.getChild_filenameToReport();
		}
		return null;
	}

	@Override
	public final Object getChildLazy(final int index) {
		// Unlike getChild, this returns the field as stored, without demanding it.
		switch (index) {
		
		case 0: return this.child_stringToParse;
		case 1: return this.child_filenameToReport;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}


	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public final Lazy getLocal(final int key) {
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
	public final String getName() {
		return "silver:compiler:composed:Default:svParse";
	}

	public static NParseResult invoke(final OriginContext originCtx, final Object c_stringToParse, final Object c_filenameToReport) {
		try {
			// A new parser instance is made on every call, so no parser state carries over between
			// calls.
			return (NParseResult) Util.callCopperParser(new Parser_silver_compiler_composed_Default_svParse(), c_stringToParse, c_filenameToReport);
		} catch (Throwable t) {
			// Any Throwable, errors included, is rethrown wrapped with the function name, and the
			// original failure is kept as the cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:composed:Default:svParse", t);
		}
	}



	public static final NodeFactory<NParseResult> factory = new Factory();

	public static final class Factory extends NodeFactory<NParseResult> {
		public Factory() {}
		@Override
		public final NParseResult invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the text and children[1] the filename; the named-argument array is
			// not read.
			return PsvParse.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Type is String to String to ParseResult of Root; there are no named arguments.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:Root")));
		}
		@Override
		public final String toString() { return "silver:compiler:composed:Default:svParse"; }
	}


}
