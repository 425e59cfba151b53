/*
 * Wraps a call that takes a ParserBean plus package name, parser name, output file, HTML dump path
 * and three Boolean switches, and presents it as an IO<Integer> node. Children are kept exactly as
 * given, possibly unevaluated, and each typed getter forces its child on first use and caches the
 * result in place. The one local attribute hands all eight children, still unforced, together with
 * the inherited stateIn to PcompileParserBeanT.invoke, and stateOut and stateVal both read their
 * values from that single local. The static attribute tables stay empty until
 * initProductionAttributeDefinitions fills them, so it has to run before any node is decorated.
 * Prodleton rebuilds a node from AST children after checking type, arity and annotations, while
 * Factory builds one straight from a positional array.
 */
package silver.compiler.definition.concrete_syntax.copper;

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

import silver.core.NAST;
import silver.core.NIO;
import silver.core.NOriginInfo;

public final class PcompileParserBean extends NIO {

	/**
	 * Child positions; the constructor parameters, the getChild and getChildLazy switches, the
	 * childASTs indexes in reify and the Factory array indexes all follow this same 0 to 7 order,
	 * so reordering one means reordering all.
	 */
	public static final int i_parser_ = 0;
	public static final int i_packageName = 1;
	public static final int i_parserName = 2;
	public static final int i_runMDA = 3;
	public static final int i_outFile = 4;
	public static final int i_dumpHtml = 5;
	public static final int i_dumpHtmlTo = 6;
	public static final int i_xmlDump = 7;

	/**
	 * One slot per child, and every slot is null.
	 */
	public static final String[] childTypes = { null, null, null, null, null, null, null, null };

	// Number of local attributes
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBean;
	/**
	 * Sized to the local attribute count so that any valid local index used by getNameOfLocalAttr
	 * is in range.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Tables shared by every instance of this class; entries nobody assigns stay null, and the
	 * getters below hand that null back unchanged.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];
	/**
	 * Eight rows, one per child; each row is itself null until something assigns it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Every child is given -1 here.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Stores each child without forcing it, so a child may be a thunk or a finished value until
	 * its getter runs.
	 */
	public PcompileParserBean(final NOriginInfo _origin, final Object c_parser_, final Object c_packageName, final Object c_parserName, final Object c_runMDA, final Object c_outFile, final Object c_dumpHtml, final Object c_dumpHtmlTo, final Object c_xmlDump) {
		this.child_parser_ = c_parser_;
		this.child_packageName = c_packageName;
		this.child_parserName = c_parserName;
		this.child_runMDA = c_runMDA;
		this.child_outFile = c_outFile;
		this.child_dumpHtml = c_dumpHtml;
		this.child_dumpHtmlTo = c_dumpHtmlTo;
		this.child_xmlDump = c_xmlDump;
	}
        /**
         * Convenience form that passes a null origin and the same eight children in order.
         */
        public PcompileParserBean(final Object c_parser_, final Object c_packageName, final Object c_parserName, final Object c_runMDA, final Object c_outFile, final Object c_dumpHtml, final Object c_dumpHtmlTo, final Object c_xmlDump) { this(null, c_parser_, c_packageName, c_parserName, c_runMDA, c_outFile, c_dumpHtml, c_dumpHtmlTo, c_xmlDump); }
	
	// Child values and access
	private Object child_parser_;
	/**
	 * Util.demand forces the stored child; writing the result back means the next call finds a
	 * value that is already forced instead of evaluating it again.
	 */
	public final Object getChild_parser_() {
		final Object tmpChild = Util.demand(this.child_parser_);
		this.child_parser_ = tmpChild;
		return tmpChild;
	}
	private Object child_packageName;
	public final StringCatter getChild_packageName() {
		// The forced value is cast to StringCatter, so a child of any other runtime type fails
		// here with a ClassCastException rather than later.
		final StringCatter tmpChild = (StringCatter)Util.demand(this.child_packageName);
		this.child_packageName = tmpChild;
		return tmpChild;
	}
	private Object child_parserName;
	public final StringCatter getChild_parserName() {
		final StringCatter tmpChild = (StringCatter)Util.demand(this.child_parserName);
		this.child_parserName = tmpChild;
		return tmpChild;
	}
	private Object child_runMDA;
	/**
	 * Same force-and-cache pattern, with the value cast to Boolean.
	 */
	public final Boolean getChild_runMDA() {
		final Boolean tmpChild = (Boolean)Util.demand(this.child_runMDA);
		this.child_runMDA = tmpChild;
		return tmpChild;
	}
	private Object child_outFile;
	public final StringCatter getChild_outFile() {
		final StringCatter tmpChild = (StringCatter)Util.demand(this.child_outFile);
		this.child_outFile = tmpChild;
		return tmpChild;
	}
	private Object child_dumpHtml;
	public final Boolean getChild_dumpHtml() {
		final Boolean tmpChild = (Boolean)Util.demand(this.child_dumpHtml);
		this.child_dumpHtml = tmpChild;
		return tmpChild;
	}
	private Object child_dumpHtmlTo;
	public final StringCatter getChild_dumpHtmlTo() {
		final StringCatter tmpChild = (StringCatter)Util.demand(this.child_dumpHtmlTo);
		this.child_dumpHtmlTo = tmpChild;
		return tmpChild;
	}
	private Object child_xmlDump;
	public final Boolean getChild_xmlDump() {
		final Boolean tmpChild = (Boolean)Util.demand(this.child_xmlDump);
		this.child_xmlDump = tmpChild;
		return tmpChild;
	}

	/**
	 * Forces the requested child through its typed getter, so calling it with index 2 caches
	 * parserName too; any index outside 0 to 7 returns null.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case PcompileParserBean.i_parser_: return getChild_parser_();
		case PcompileParserBean.i_packageName: return getChild_packageName();
		case PcompileParserBean.i_parserName: return getChild_parserName();
		case PcompileParserBean.i_runMDA: return getChild_runMDA();
		case PcompileParserBean.i_outFile: return getChild_outFile();
		case PcompileParserBean.i_dumpHtml: return getChild_dumpHtml();
		case PcompileParserBean.i_dumpHtmlTo: return getChild_dumpHtmlTo();
		case PcompileParserBean.i_xmlDump: return getChild_xmlDump();
		default: return null;
		}
	}
	/**
	 * Returns the raw stored field without forcing it; if a getter has already run, this is the
	 * cached forced value rather than the original thunk.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case PcompileParserBean.i_parser_: return this.child_parser_;
		case PcompileParserBean.i_packageName: return this.child_packageName;
		case PcompileParserBean.i_parserName: return this.child_parserName;
		case PcompileParserBean.i_runMDA: return this.child_runMDA;
		case PcompileParserBean.i_outFile: return this.child_outFile;
		case PcompileParserBean.i_dumpHtml: return this.child_dumpHtml;
		case PcompileParserBean.i_dumpHtmlTo: return this.child_dumpHtmlTo;
		case PcompileParserBean.i_xmlDump: return this.child_xmlDump;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 8;
	}

	// Access to the arrays of attribute definitions
	public Lazy getSynthesized(final int attrOcc) {
		// Looked up by attribute occurrence index; only stateOut and stateVal are assigned in this
		// class, so other indexes give null.
		return PcompileParserBean.synthesizedAttributes[attrOcc];
	}
	public Lazy[] getLocalInheritedAttributes(final int attr) {
		return PcompileParserBean.localInheritedAttributes[attr];
	}
	public Lazy[] getChildInheritedAttributes(final int child) {
		return PcompileParserBean.childInheritedAttributes[child];
	}
	/**
	 * Reports no forward, so evalForward is never expected to be reached; it throws if it is.
	 */
	public boolean hasForward() { return false; }
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:copper:compileParserBean erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int attr) {
		return PcompileParserBean.forwardInheritedAttributes[attr];
	}

	public Lazy getLocal(final int attr) {
		return PcompileParserBean.localAttributes[attr];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int attrIndex) {
		return PcompileParserBean.occurs_local[attrIndex];
	}

	public String getName() { return "silver:compiler:definition:concrete_syntax:copper:compileParserBean"; }
	
	/**
	 * Forces every child in turn and unifies its runtime type with the declared one; the first
	 * mismatch or SilverException is rethrown as a TraceException naming that child, and when all
	 * eight pass the result is always IO<Integer>.
	 */
	public final TypeRep getType() {
		{
			try {
				if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ParserBean"), Reflection.getType(this.getChild_parser_()))) { throw new SilverInternalError("Unification failed."); }
			} catch (final SilverException se) {
				throw new TraceException("While constructing type of child 'parser_' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", se);
			}
		}
		{
			try {
				if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_packageName()))) { throw new SilverInternalError("Unification failed."); }
			} catch (final SilverException se) {
				throw new TraceException("While constructing type of child 'packageName' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", se);
			}
		}
		{
			try {
				if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_parserName()))) { throw new SilverInternalError("Unification failed."); }
			} catch (final SilverException se) {
				throw new TraceException("While constructing type of child 'parserName' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", se);
			}
		}
		{
			try {
				if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_runMDA()))) { throw new SilverInternalError("Unification failed."); }
			} catch (final SilverException se) {
				throw new TraceException("While constructing type of child 'runMDA' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", se);
			}
		}
		{
			try {
				if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_outFile()))) { throw new SilverInternalError("Unification failed."); }
			} catch (final SilverException se) {
				throw new TraceException("While constructing type of child 'outFile' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", se);
			}
		}
		{
			try {
				if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_dumpHtml()))) { throw new SilverInternalError("Unification failed."); }
			} catch (final SilverException se) {
				throw new TraceException("While constructing type of child 'dumpHtml' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", se);
			}
		}
		{
			try {
				if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_dumpHtmlTo()))) { throw new SilverInternalError("Unification failed."); }
			} catch (final SilverException se) {
				throw new TraceException("While constructing type of child 'dumpHtmlTo' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", se);
			}
		}
		{
			try {
				if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_xmlDump()))) { throw new SilverInternalError("Unification failed."); }
			} catch (final SilverException se) {
				throw new TraceException("While constructing type of child 'xmlDump' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", se);
			}
		}
		// The node's type does not depend on the child values, only on their passing the checks
		// above.
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer"));
	}

	static void initProductionAttributeDefinitions() {
		{ // Local/localval
			// The local slot holding the IO result; both synthesized attributes below read from
			// it, so the invoke call is wired up in one place only.
			PcompileParserBean.localAttributes[Init.silver_compiler_definition_concrete_syntax_copper_Misc_sv_44_2_val__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBean] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Children go in unforced via childAsIsLazy in index order 0 to 7, followed by
					// the lazily read inherited stateIn of IO, so invoke decides which children it
					// actually evaluates.
					return silver.compiler.definition.concrete_syntax.copper.PcompileParserBeanT.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2), context.childAsIsLazy(3), context.childAsIsLazy(4), context.childAsIsLazy(5), context.childAsIsLazy(6), context.childAsIsLazy(7), context.contextInheritedLazy(silver.core.Init.silver_core_stateIn__ON__silver_core_IO));
				} };
		}
		{ // Production/stateOut
			// stateOut is the io attribute of the decorated local, i.e. the IO state after the
			// call.
			PcompileParserBean.synthesizedAttributes[silver.core.Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return context.localDecorated(Init.silver_compiler_definition_concrete_syntax_copper_Misc_sv_44_2_val__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBean).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
				} };
		}
		{ // Production/stateVal
			// stateVal is the iovalue attribute of that same local, i.e. the Integer result of the
			// call.
			PcompileParserBean.synthesizedAttributes[silver.core.Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return context.localDecorated(Init.silver_compiler_definition_concrete_syntax_copper_Misc_sv_44_2_val__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBean).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
				} };
		}
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PcompileParserBean> {
		/**
		 * Checks run in a fixed order: result type, child count, annotation names, then each child
		 * reified by its expected type from index 0 to 7; the first failure aborts with an error
		 * naming the production, the child and its index out of 8.
		 */
		public PcompileParserBean reify(final NAST _origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer"));
			// Requesting any type that cannot unify with IO<Integer>, for example String, fails
			// here before any child is looked at.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:copper:compileParserBean AST.");

			// For example, seven child ASTs give the message "expected 8 child(ren), but got 7."
			if (childASTs.length != 8)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:copper:compileParserBean expected 8 child(ren), but got " + childASTs.length + ".");
			// The expected list is empty, so any non-empty annotationNames array is rejected.
			final String[] expectedAnnotationNames = new String[] {  };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:copper:compileParserBean expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_parser_ = null;
			try {
				// The ChildReifyTraceException below carries the production name, the child name,
				// the total of 8 and this child's index 0.
				c_parser_ = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ParserBean"), childASTs[0]);
			} catch (final SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "parser_", 8, 0, se);
			}
			Object c_packageName = null;
			try {
				c_packageName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (final SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "packageName", 8, 1, se);
			}
			Object c_parserName = null;
			try {
				c_parserName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch (final SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "parserName", 8, 2, se);
			}
			Object c_runMDA = null;
			try {
				c_runMDA = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[3]);
			} catch (final SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "runMDA", 8, 3, se);
			}
			Object c_outFile = null;
			try {
				c_outFile = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[4]);
			} catch (final SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "outFile", 8, 4, se);
			}
			Object c_dumpHtml = null;
			try {
				c_dumpHtml = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[5]);
			} catch (final SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "dumpHtml", 8, 5, se);
			}
			Object c_dumpHtmlTo = null;
			try {
				c_dumpHtmlTo = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[6]);
			} catch (final SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "dumpHtmlTo", 8, 6, se);
			}
			Object c_xmlDump = null;
			try {
				c_xmlDump = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[7]);
			} catch (final SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "xmlDump", 8, 7, se);
			}
			// Built without origin information, using the reified children in order.
			return new PcompileParserBean(c_parser_, c_packageName, c_parserName, c_runMDA, c_outFile, c_dumpHtml, c_dumpHtmlTo, c_xmlDump);
		}
		/**
		 * Reads children strictly by position; an array shorter than eight throws
		 * ArrayIndexOutOfBoundsException, and extra elements and all annotations are ignored.
		 */
		public PcompileParserBean constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_parser_ = children[counter++];
			final Object c_packageName = children[counter++];
			final Object c_parserName = children[counter++];
			final Object c_runMDA = children[counter++];
			final Object c_outFile = children[counter++];
			final Object c_dumpHtml = children[counter++];
			final Object c_dumpHtmlTo = children[counter++];
			final Object c_xmlDump = children[counter++];
			// The annotation array is never read afterwards, so the reset has no effect on the
			// result.
			counter = 0; // reset counter to zero so we can count annos too if we want
			return new PcompileParserBean(c_parser_, c_packageName, c_parserName, c_runMDA, c_outFile, c_dumpHtml, c_dumpHtmlTo, c_xmlDump);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:copper:compileParserBean"; }
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		/**
		 * Human-readable signature; the parameter order shown must stay in step with the child
		 * index constants.
		 */
		public String getTypeUnparse() { return "top::IO<Integer> ::= parser_::ParserBean packageName::String parserName::String runMDA::Boolean outFile::String dumpHtml::Boolean dumpHtmlTo::String xmlDump::Boolean "; }
		public int getChildCount() {
			// Must agree with getNumberOfChildren and the arity checked in reify.
			return 8;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			// Returns the inherited-attribute occurrence table reached through this class; nothing
			// in this class writes to it.
			return PcompileParserBean.occurs_inh;
		}
		public String[] getChildTypes() {
			return PcompileParserBean.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PcompileParserBean.childInheritedAttributes;
		}
	}
	/**
	 * Every instance returns the same static prodleton object.
	 */
	public RTTIManager.Prodleton<PcompileParserBean> getProdleton() {  return PcompileParserBean.prodleton; }
	public static final RTTIManager.Prodleton<PcompileParserBean> prodleton = new PcompileParserBean.Prodleton();
	
	public static final class Factory extends NodeFactory<NIO> {
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations and passes children[0] through children[7]
			// straight to the no-origin constructor, unforced.
			return new PcompileParserBean(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]);
		}
		public final AppTypeRep getType() {
			// Curried function type: an eight-argument FunctionTypeRep with no annotation names,
			// applied one by one to ParserBean, String, String, Boolean, String, Boolean, String,
			// Boolean, and finally to the result IO<Integer>; the order must match the child
			// indexes.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {  }), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ParserBean")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));
		}
		public final String toString() { return "silver:compiler:definition:concrete_syntax:copper:compileParserBean"; }
	}
	/**
	 * Single shared factory instance used to build this production from positional arguments.
	 */
	public static final NodeFactory<NIO> factory = new PcompileParserBean.Factory();
}
