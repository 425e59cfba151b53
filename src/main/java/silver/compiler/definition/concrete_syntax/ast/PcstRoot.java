package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * The root of a parser specification: the parser name, its start nonterminal and its syntax. s2 is
 * the syntax rebuilt from the normalized declarations, and the errors are those found in it.
 */
public final class PcstRoot extends NSyntaxRoot {
	public static final int i_parsername = 0;
	public static final int i_startnt = 1;
	public static final int i_s = 2;
	public static final String[] childTypes = {null,null,"silver:compiler:definition:concrete_syntax:ast:Syntax"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_parsername;
	private Object child_startnt;
	private Object child_s;
	
	static {
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntax.num_inh_attrs];
	}
	public PcstRoot(final NOriginInfo origin, Object c_parsername, Object c_startnt, Object c_s) {
		super();
		this.child_parsername = c_parsername;
		this.child_startnt = c_startnt;
		this.child_s = c_s;
	}
	public PcstRoot(Object c_parsername, Object c_startnt, Object c_s) { this((NOriginInfo)null, c_parsername, c_startnt, c_s); }
	public final common.StringCatter getChild_parsername() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_parsername);
		child_parsername = result;
		return result;
	}
	public final common.StringCatter getChild_startnt() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_startnt);
		child_startnt = result;
		return result;
	}
	public final silver.compiler.definition.concrete_syntax.ast.NSyntax getChild_s() {
		silver.compiler.definition.concrete_syntax.ast.NSyntax result = (silver.compiler.definition.concrete_syntax.ast.NSyntax)Util.demand(child_s);
		child_s = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_parsername();
			case 1: return this.getChild_startnt();
			case 2: return this.getChild_s();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_parsername;
			case 1: return this.child_startnt;
			case 2: return this.child_s;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:cstRoot erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:ast:cstRoot";
	}
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_parsername())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'parsername' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_startnt())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'startnt' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), Reflection.getType(this.getChild_s())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot");
	}
	static void initProductionAttributeDefinitions() {
		localAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Object() { NSyntax get(final ConsCell dcls) {
				final java.util.ArrayList<Object> all = new java.util.ArrayList<Object>();
				for (ConsCell c = dcls; !c.nil(); c = c.tail()) {
					all.add(c.head());
				}
				NSyntax result = new PnilSyntax();
				for (int i = all.size() - 1; i >= 0; i--) {
					result = new PconsSyntax(all.get(i), result);
				}
				return result;
			} }.get((ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_Syntax));
			}
		};
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = new CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.localDecorated(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PcstRoot> {
		public PcstRoot reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:cstRoot AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:cstRoot expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:cstRoot expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_parsername = null;
			try {
				c_parsername = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "parsername", 3, 0, e);
			}
			Object c_startnt = null;
			try {
				c_startnt = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "startnt", 3, 1, e);
			}
			Object c_s = null;
			try {
				c_s = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "s", 3, 2, e);
			}
			return new PcstRoot(c_parsername, c_startnt, c_s);
		}
		public PcstRoot constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_parsername = (Object)children[0+counter];
			Object c_startnt = (Object)children[1+counter];
			Object c_s = (Object)children[2+counter];
			counter = 0;
			return new PcstRoot(c_parsername, c_startnt, c_s);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:cstRoot"; }
		
		public RTTIManager.Nonterminalton<NSyntaxRoot> getNonterminalton() { return NSyntaxRoot.nonterminalton; }
		public String getTypeUnparse() { return "top::SyntaxRoot ::= parsername::String startnt::String s::Syntax ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PcstRoot> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PcstRoot> getProdleton() { return prodleton; }
	public static final NodeFactory<NSyntaxRoot> factory = new Factory();
	public static final class Factory extends NodeFactory<NSyntaxRoot> {
		public final NSyntaxRoot invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PcstRoot(children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:cstRoot";
		}
	}
}
