/*
 * Picks the parser specs of a decorated root spec for the build environment, returning an empty
 * list when the root's generate location differs from the environment's silverGen, compared
 * through the Eq String instance's neq. invoke wraps both arguments in a node, decorates it, and
 * reads the needed attributes through the decorated children. Factory forwards to invoke, and any
 * failure during evaluation is rethrown as a TraceException naming the function.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.exceptions.TraceException;

import silver.compiler.driver.util.NBuildEnv;
import silver.core.Isilver_core_Eq_String;

@SuppressWarnings({"unused", "unchecked"})
public final class PobtainParserSpecs extends common.FunctionNode {
	// Child positions: the root spec is 0 and the build environment is 1.
	public static final int i_g = 0;
	public static final int i_benv = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_obtainParserSpecs;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {
		// Only the build environment child gets an inherited-attribute array, empty and sized for
		// BuildEnv; the root spec child gets none because it arrives already decorated.
		childInheritedAttributes[1] = new Lazy[silver.compiler.driver.util.NBuildEnv.num_inh_attrs];
	}
	
	
	
	private Object g;
	private Object benv;
	public PobtainParserSpecs(final Object g, final Object benv) {
		super();
		
		this.g = g;
		this.benv = benv;
		
	}
	
	
	
	// Forces g and casts it to an already decorated node; the cast fails if a plain node is
	// passed.
	public final DecoratedNode getChild_g() {
		DecoratedNode result = (DecoratedNode) common.Util.demand(g);
		this.g = result;
		return result;
	}
	
	
	
	public final NBuildEnv getChild_benv() {
		NBuildEnv result = (NBuildEnv) common.Util.demand(benv);
		this.benv = result;
		return result;
	}
	
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return this.getChild_g();
			case 1:
				return this.getChild_benv();
			default:
				return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return this.g;
			case 1:
				return this.benv;
			default:
				return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 2;
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:modification:copper:obtainParserSpecs";
	}
	
	
	// Example: generateLocation "out/" and silverGen "out/" make neq false, so the root's
	// parserSpecs are returned; if silverGen is "gen/", neq is true and the result is nil. Child 0
	// is used as-is, while child 1 is decorated here to read silverGen.
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object g, final Object benv) {
		try {
			DecoratedNode context = (new PobtainParserSpecs(g, benv)).decorate(originCtx);
			return (((Boolean)new Isilver_core_Eq_String().getMember_neq().invoke(originCtx, new Object[] {
				context.childAsIsSynthesizedLazy(0, silver.compiler.driver.util.Init.silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec), 
				context.childDecoratedSynthesizedLazy(1, silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv)}, null)).booleanValue()) ? common.ConsCell.nil : ((common.ConsCell) ((DecoratedNode) context.childAsIs(i_g)).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec));
		} catch (Throwable t) {
			// Catches every Throwable, including errors raised while forcing lazy children, and
			// adds the function name to the trace.
			throw new TraceException("Error while evaluating function silver:compiler:modification:copper:obtainParserSpecs", t);
		}
	}
	
	
	public static final NodeFactory<common.ConsCell> factory = new Factory();
	
	public static final class Factory extends NodeFactory<common.ConsCell> {
		/**
		 * Named arguments are ignored; only the two positional children are passed on.
		 */
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PobtainParserSpecs.invoke(originCtx, children[0], children[1]);
		}
	
		/**
		 * Type: decorated RootSpec, then BuildEnv, giving a list of ParserSpec.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(
								new AppTypeRep(
									new AppTypeRep(
										new FunctionTypeRep(2, new String[] { }), 
										new DecoratedTypeRep(
											new BaseTypeRep("silver:compiler:driver:util:RootSpec")
										)
									), 
									new BaseTypeRep("silver:compiler:driver:util:BuildEnv")
								), 
								new AppTypeRep(
									new BaseTypeRep("[]"), 
									new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec")
								)
							);
		}
		public final String toString() { return "silver:compiler:modification:copper:obtainParserSpecs"; }
	}
}
