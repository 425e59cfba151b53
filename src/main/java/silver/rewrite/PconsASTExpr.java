/*
 * Represents the non-empty case of a list of AST expressions. Each node holds a head expression
 * and a tail list, and each child may be stored unevaluated until first read. Attribute equations
 * sit in static tables indexed by attribute ids and are shared by every instance.
 * initProductionAttributeDefinitions fills four synthesized list attributes, each consing a value
 * taken from the head onto the tail's attribute of the same name. The nested Prodleton rebuilds
 * nodes from reflected ASTs or raw child arrays, and Factory builds them from a child array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

public final class PconsASTExpr extends NASTExprs {
	
	/**
	 * Child positions used by getChild, getChildLazy and the childDecorated calls in the attribute
	 * equations: head is 0 and tail is 1.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	
	/**
	 * Declared child type names, in child-index order, returned by Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = {"silver:rewrite:ASTExpr", "silver:rewrite:ASTExprs"};
	
	/**
	 * The local attribute count comes from Init and sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	
	/**
	 * One inherited-attribute table per child, each sized by the inherited attribute count of that
	 * child's nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExprs.num_inh_attrs];
	}
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Each child field holds whatever the constructor was given until its getter first forces it,
	 * and the forced value after that.
	 */
	private Object child_h;
	private Object child_t;
	
	public PconsASTExpr(final NOriginInfo origin, final Object c_h, final Object c_t) {
		super();
		
		this.child_h = c_h;
		this.child_t = c_t;
	}
	
	public PconsASTExpr(final Object c_h, final Object c_t) {
		this(null, c_h, c_t);
	}
	
	public final NASTExpr getChild_h() {
		// Util.demand forces the stored value and the write-back caches it, so later reads do not
		// force it again; the cast throws if the forced value is not an NASTExpr.
		NASTExpr result = (NASTExpr) Util.demand(this.child_h);
		this.child_h = result;
		return result;
	}
	
	public final NASTExprs getChild_t() {
		NASTExprs result = (NASTExprs) Util.demand(this.child_t);
		this.child_t = result;
		return result;
	}
	
	/**
	 * Returns forced children, unlike getChildLazy, which hands back the stored value as is; any
	 * index other than 0 or 1 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i_h: {
				return this.getChild_h();
			}
			case i_t: {
				return this.getChild_t();
			}
			default: {
				return null;
			}
		}
	}
	
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_h: {
				return this.child_h;
			}
			case i_t: {
				return this.child_t;
			}
			default: {
				return null;
			}
		}
	}
	
	public final int getNumberOfChildren() {
		return 2;
	}
	
	/**
	 * Reads the static table shared by every instance, so an index outside num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	/**
	 * The production never forwards, so evalForward is reached only by a caller that ignores this
	 * result.
	 */
	public boolean hasForward() {
		return false;
	}
	
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:consASTExpr erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
		return "silver:rewrite:consASTExpr";
	}
	
	/**
	 * Forces both children, so computing the type evaluates any child still stored unevaluated.
	 */
	public final TypeRep getType() {
		// check that each child unifies with its declared type
		try {
			// Unification must succeed; a failure, or any SilverException raised while forcing the
			// child, is rethrown wrapped with the name of child 'h'.
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consASTExpr'", e);
		}
		
		try {
			// Same check for the tail, whose declared type is ASTExprs.
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExprs"), Reflection.getType(this.getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consASTExpr'", e);
		}
		
		return new BaseTypeRep("silver:rewrite:ASTExprs");
	}
	
	static void initProductionAttributeDefinitions() {
		
		// Entries this method does not fill stay null in the shared table. pps is built as a cons
		// of the head's pp and the tail's pps, both passed as lazy child lookups, so neither is
		// computed until the list is read.
		synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
{OriginContext originCtx = context.originCtx;
return Pcons.invoke(new OriginContext(context.undecorate(),null), context.childDecoratedSynthesizedLazy(PconsASTExpr.i_h, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), context.childDecoratedSynthesizedLazy(PconsASTExpr.i_t, Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs));}
			}
		};
		
		synthesizedAttributes[Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
{OriginContext originCtx = context.originCtx;
// The head is decorated lazily, and transformUndecorate turns that thunk into one yielding the
// undecorated head, so the list holds plain ASTExpr nodes consed onto the tail's astExprs.
return Pcons.invoke(new OriginContext(context.undecorate(),null), common.Thunk.transformUndecorate((Thunk<?>)(context.childDecoratedLazy(PconsASTExpr.i_h))), context.childDecoratedSynthesizedLazy(PconsASTExpr.i_t, Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs));}
			}
		};
		
		synthesizedAttributes[Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
{OriginContext originCtx = context.originCtx;
// values pairs the head's value with the tail's values, again passing both lazily.
return Pcons.invoke(new OriginContext(context.undecorate(),null), context.childDecoratedSynthesizedLazy(PconsASTExpr.i_h, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr), context.childDecoratedSynthesizedLazy(PconsASTExpr.i_t, Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs));}
			}
		};
		
		synthesizedAttributes[Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
{OriginContext originCtx = context.originCtx;
// appValues conses a Maybe per head: nothing when the head matches a missing argument, otherwise
// just the head's value.
return Pcons.invoke(new OriginContext(context.undecorate(),null), new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
			public final NMaybe eval() {
{Thunk<DecoratedNode> __SV_LOCAL___match_expr___10915___match_rule_6333___match_expr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
		public final DecoratedNode eval() {
return context.childDecorated(PconsASTExpr.i_h);
		}
	});return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
				public final NMaybe eval() {
// Fallback used when the head is not a missing argument after following every forward; it returns
// Pjust wrapping the head's lazily computed value.
final Thunk<NMaybe> __SV_LOCAL___match_fail___10914___match_rule_6333___failure = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
				public final NMaybe eval() {
return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
				public final NMaybe eval() {
new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
				public final NMaybe eval() {
return (NMaybe) Util.<NMaybe>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(),null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:462:4\n")));}
			});return new Pjust(context.childDecoratedSynthesizedLazy(PconsASTExpr.i_h, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
			);}
			}).eval();}
			});return (new PatternLazy<DecoratedNode, NMaybe>() {
			@Override public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {

							// Follows the forward chain of the head. For example, a head that
							// forwards to a PmissingArgASTExpr gives Pnothing on the second pass;
							// a head that matches nothing and does not forward reaches the
							// fallback.
							while (true) {
							final DecoratedNode scrutineeDecorated = scrutineeIter; final Node scrutinee = scrutineeDecorated.undecorate(); if (scrutinee instanceof PmissingArgASTExpr) {
								return new Pnothing(
									);
							}
							if (scrutineeIter.undecorate().hasForward()) { scrutineeIter = (DecoratedNode)scrutineeIter.forward(); continue; } else { return (NMaybe) __SV_LOCAL___match_fail___10914___match_rule_6333___failure.eval();}
							}

			}
		}).eval(context, (DecoratedNode)__SV_LOCAL___match_expr___10915___match_rule_6333___match_expr.eval());}
			}).eval();}
			}
			}).eval(),
context.childDecoratedSynthesizedLazy(PconsASTExpr.i_t, Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs));}
			}
		};
		
	}
	
	/**
	 * Runtime type support for this production, used to rebuild nodes from reflected ASTs and to
	 * report the production's shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PconsASTExpr> {
		@Override public PconsASTExpr reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExprs");
			// The requested result type must unify with ASTExprs; a mismatch raises an error
			// naming both types.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consASTExpr AST.");
			}
			
			// Exactly two child ASTs are accepted, head then tail.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:rewrite:consASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
			}
			
			// The production takes no annotations, so any supplied annotation name fails this
			// comparison.
			String[] expectedAnnotationNames = {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:consASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_h = null;
			try {
				// Each child is reified against its declared type, and a failure is wrapped with
				// the child name, the child count 2 and the child's index.
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:consASTExpr", "h", 2, 0, e);
			}
			Object c_t = null;
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExprs"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:consASTExpr", "t", 2, 1, e);
			}
			
			// Children are passed already reified, so the getters' forcing step has nothing left
			// to evaluate.
			return new PconsASTExpr(c_h, c_t);
		}
		
		@Override public PconsASTExpr constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			// Children are read by position: index 0 is the head and index 1 the tail; the
			// annotation array is not read.
			Object c_h = children[counter]; counter++;
			Object c_t = children[counter]; counter++;
			counter = 0;
			return new PconsASTExpr(c_h, c_t);
		}
		
		@Override
		public String getName() {
			return "silver:rewrite:consASTExpr";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NASTExprs> getNonterminalton() {
			return NASTExprs.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// Signature text used when printing the production's type.
			return "top::ASTExprs ::= h::ASTExpr t::ASTExprs ";
		}
		
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	
	public static final RTTIManager.Prodleton<PconsASTExpr> prodleton = new Prodleton();
	
	@Override
	public RTTIManager.Prodleton<PconsASTExpr> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NASTExprs> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NASTExprs> {
		public final NASTExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Both the origin context and the annotations are ignored; the array must hold at
			// least two entries.
			return new PconsASTExpr(children[0], children[1]);
		}
		
		public final AppTypeRep getType() {
			// Curried form of the constructor's type: a two-argument function applied first to
			// ASTExpr, then to ASTExprs, producing ASTExprs.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExprs")), new BaseTypeRep("silver:rewrite:ASTExprs"));
		}
		
		@Override
		public final String toString() {
			return "silver:rewrite:consASTExpr";
		}
	}
	
}
