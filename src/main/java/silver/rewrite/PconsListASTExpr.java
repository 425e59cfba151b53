/*
 * Models a cons node of a list expression, with a head child `h` and a tail child `t` that are
 * both ASTExpr values. It gives that node two synthesized attributes: a pretty-printed "(h :: t)"
 * document, and a value that prepends the head's value onto the list AST the tail evaluates to.
 * Children are stored as possibly deferred objects; the getters force them and write the forced
 * node back into the field. Attribute equations live in static Lazy tables indexed by keys from
 * Init, and those slots stay null until initProductionAttributeDefinitions runs. The Prodleton
 * rebuilds nodes from reflected ASTs after checking arity and annotations, and the Factory builds
 * them from a two-element children array.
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
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PconsAST;
import silver.core.Perror;
import silver.core.PlistAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PconsListASTExpr extends NASTExpr {


	/**
	 * Child indices shared by getChild, getChildLazy, childInheritedAttributes and childDecorated;
	 * they must match the order of the entries in childTypes.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final String[] childTypes = new String[]{
		"silver:rewrite:ASTExpr", // 0: h
		"silver:rewrite:ASTExpr", // 1: t
	};

	/**
	 * One size drives occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars, so all four stay the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consListASTExpr;

	public static final String[] occurs_local				= new String[PconsListASTExpr.num_local_attrs];

	/**
	 * Slots are indexed by inherited-attribute key; a key with no equation stays null.
	 */
	public static final Lazy[] forwardInheritedAttributes	= new Lazy[NASTExpr.num_inh_attrs];

	/**
	 * Only the pp and value slots are filled, in initProductionAttributeDefinitions;
	 * getSynthesized returns null for any other key.
	 */
	public static final Lazy[] synthesizedAttributes		= new Lazy[NASTExpr.num_syn_attrs];

	// Indexed by [prod.i_*][inhAttrs.i_*]
	public static final Lazy[][] childInheritedAttributes	= new Lazy[2][];
	static {
		// Each child gets its own row with one slot per ASTExpr inherited attribute; the rows are
		// allocated here but no equations are stored in them in this class.
		childInheritedAttributes[i_h] = new Lazy[NASTExpr.num_inh_attrs];
		childInheritedAttributes[i_t] = new Lazy[NASTExpr.num_inh_attrs];
	}

	public static final Lazy[] localAttributes				= new Lazy[PconsListASTExpr.num_local_attrs];
    // Indexed by [attrs.i_*][inhAttrs.i_*]
	public static final Lazy[][] localInheritedAttributes 	= new Lazy[PconsListASTExpr.num_local_attrs][];

	public static final int[] childInhContextTypeVars		= new int[]{-1,-1};
	public static final int[] localInhContextTypeVars		= new int[PconsListASTExpr.num_local_attrs];

	/**
	 * Holds either a deferred value or the forced NASTExpr; after the first getter call it is
	 * always the forced node.
	 */
	private Object child_h;
	private Object child_t;

	public PconsListASTExpr(final NOriginInfo origin, final Object c_h, final Object c_t) {
		super();
		this.child_h = c_h;
		this.child_t = c_t;
	}

	/**
	 * Same as the three-argument form with a null origin.
	 */
	public PconsListASTExpr(final Object c_h, final Object c_t) {
		this(null, c_h, c_t);
	}

	public final NASTExpr getChild_h() {
		// Util.demand forces a thunk if one is stored, and writing the result back means later
		// calls skip the forcing and the cast sees the same node.
		NASTExpr result = (NASTExpr)Util.demand(child_h);
		child_h = result;
		return result;
	}

	public final NASTExpr getChild_t() {
		NASTExpr result = (NASTExpr)Util.demand(child_t);
		child_t = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		// Forces the child; any index other than 0 or 1 yields null rather than throwing.
		switch(i) {
		case PconsListASTExpr.i_h: return this.getChild_h();
		case PconsListASTExpr.i_t: return this.getChild_t();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the field as it stands, which may still be a thunk or may already be the node if
		// a getter ran first.
		switch(i) {
		case PconsListASTExpr.i_h: return this.child_h;
		case PconsListASTExpr.i_t: return this.child_t;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int key) {
	    // The key must lie below NASTExpr.num_syn_attrs, or the array access throws.
	    return PconsListASTExpr.synthesizedAttributes[key];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
	    return PconsListASTExpr.localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
	    return PconsListASTExpr.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Always false, so callers must not reach evalForward, which throws.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:consListASTExpr erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int key)  {
	    return PconsListASTExpr.forwardInheritedAttributes[key];
	}

	@Override
	public Lazy getLocal(final int key) {
	    return PconsListASTExpr.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PconsListASTExpr.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PconsListASTExpr.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:rewrite:consListASTExpr";
	}

	@Override
	public final TypeRep getType() {
		// Forces both children and checks that each one's runtime type unifies with ASTExpr; a
		// failure is wrapped in a TraceException naming the child that broke.
		try {
		if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_h()))) {
		throw new SilverInternalError("Unification failed.");
		}
		}catch(SilverException e) {throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consListASTExpr'", e);}
		try {
		if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_t()))) {
		throw new SilverInternalError("Unification failed.");
		}
		}catch(SilverException e) {throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consListASTExpr'", e);}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	public static final RTTIManager.Prodleton<PconsListASTExpr> prodleton = new PconsListASTExpr.Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PconsListASTExpr> {

		@Override
		public String getName() {
			return "silver:rewrite:consListASTExpr";
		}

		@Override
		public PconsListASTExpr reify(final NAST origAST, final ConsCell rules,
			final TypeRep resultType, final NAST[] childASTs,
			final String[] annotationNames, final NAST[] annotationASTs) {
			// Rejects a mismatched result type, a child count other than 2, and any annotation at
			// all, before any child is reified.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consListASTExpr AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:rewrite:consListASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			// The expected list is empty, so any non-empty annotationNames fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:consListASTExpr expected " + (Util.namesToString(expectedAnnotationNames, "no")) + " annotation(s), but got " + (Util.namesToString(annotationNames, "none")) + ".");
			}

			Object c_h = null;
			Object c_t = null;
			// Each child is reified on its own so that a failure reports the child name and its
			// position out of 2, for example "t" at 1.
			try {
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:consListASTExpr", "h", 2, 0, e);
			}
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:consListASTExpr", "t", 2, 1, e);
			}

			return new PconsListASTExpr(c_h, c_t);
		}

		@Override
		public PconsListASTExpr constructDirect(final Object[] olds, final Object[] annos) {
			// Reads olds[0] as h and olds[1] as t; annos is not consulted, since this production
			// has no annotations.
			int counter = 0;
			final Object c_h = olds[counter];
			counter++;
			final Object c_t = olds[counter];
			counter++;
			counter = 0;
			return new PconsListASTExpr(c_h, c_t);
		}

		@Override
		public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::ASTExpr ::= h::ASTExpr t::ASTExpr ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return PconsListASTExpr.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PconsListASTExpr.childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PconsListASTExpr.childInheritedAttributes;
		}
		
	}
	
	@Override
	public RTTIManager.Prodleton<PconsListASTExpr> getProdleton() {
		return PconsListASTExpr.prodleton;
	}

	public static final NodeFactory<NASTExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTExpr> {
		@Override
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] and children[1] are read; originCtx and annotations do not affect
			// the node.
			return new PconsListASTExpr(children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried form of the signature: a two-argument function applied to two ASTExpr
			// argument types, then to the ASTExpr result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
		}

		@Override
		public final String toString() {
			return "silver:rewrite:consListASTExpr";
		}
	}
	/**
	 * Fills the pp and value slots of synthesizedAttributes; it must run before any decorated
	 * consListASTExpr node asks for either attribute.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds Pcat(Pcat("(", pp h), Pcat(Pcat(" :: ", pp t), ")")); if h prints as x and t
		// prints as y, the document reads "(x :: y)".
		PconsListASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Pretty-prints as "(h :: t)"
			return  new Pcat(
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Pcat(
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							return   new Ptext(new StringCatter("("));
						}}),
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							// Applies the Document Show instance's pp to the head's pp attribute,
							// which is passed lazily so it is computed only when this thunk is
							// forced.
							return  new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(
							new OriginContext(context.undecorate(), null),
							new Object[] { context.childDecoratedSynthesizedLazy(PconsListASTExpr.i_h, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) },
							null);
						}}));
				}}),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Pcat(
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							return new Pcat(
								new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									return   new Ptext(new StringCatter(" :: "));
								}}),
								new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									return  new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(
									new OriginContext(context.undecorate(), null),
									new Object[] { context.childDecoratedSynthesizedLazy(PconsListASTExpr.i_t, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) },
									null);
								}}));
						}}),
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							return   new Ptext(new StringCatter(")"));
						}}));
				}}));
		}};
		// Computes the value by matching on the tail's value: it must be a listAST, whose element
		// list gets the head's value consed onto it.
		PconsListASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Prepends the head's value to the list AST that the tail evaluates to
			return  new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
				{
					// The tail's value attribute, copied through attrAccessCopy with this node as
					// the origin context.
					final Thunk<NAST> matchExpr = (Thunk)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
						return (NAST)new OriginContext(context.undecorate(), null).attrAccessCopy(
						(Tracked)context.childDecorated(PconsListASTExpr.i_t).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
					}});
					return (NAST)
					// To evaluate the '=>' part of the match expression
					new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
					    // Shared failure result, reached when the tail's value is not, and does
					    // not forward to, a listAST; it raises a "Rewrite type error" through
					    // Perror.
					    final Thunk<NAST> matchFail = (Thunk)
					    new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
					    	return // To evaluate the pattern match failure expression
					    	new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
					    		new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
					    			return (NAST)Util.uncheckedCast(
					    			Perror.invoke(
					    			new OriginContext(context.undecorate(), null),
					    			    new StringCatter(
					    			    "Error: pattern match failed at silver:rewrite ASTExpr.sv:28:4\n")
					    			));
					    		}});
					    		return (NAST)Util.uncheckedCast(
					    		Perror.invoke(
					    		new OriginContext(context.undecorate(), null),
					    		    new StringCatter(
					    		    "Rewrite type error")
					    		));
					    	}}).eval();
					    }});
					    return (NAST)
					    // To evaluate the production matching patterns
					    new PatternLazy<DecoratedNode, NAST>() {
					    	// Tests the scrutinee's production; on a listAST it builds the result,
					    	// and otherwise it steps to the forward and tests again, failing once
					    	// there is no forward.
					    	public final NAST eval(final DecoratedNode _context, final DecoratedNode __scrutinee) {
					    		DecoratedNode scrutineeIter = (DecoratedNode)__scrutinee;
					    		while(true) {
					    			final DecoratedNode scrutinee = (DecoratedNode)scrutineeIter;
					    			final Node scrutineeNode = scrutinee.undecorate();
					    			if(scrutineeNode instanceof PlistAST) {
					    				// The listAST's only child, decorated, which holds the
					    				// existing elements; it is evaluated only if the result's
					    				// tail is demanded.
					    				final Thunk<DecoratedNode> scrutineeChild = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
					    					return (DecoratedNode)
					    					scrutinee.childDecorated(0);
					    				}});
					    				return (NAST)
					    				// To evaluate the '=>' part of the match expression
					    				new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
					    				    new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
					    				    	return (NAST)matchFail.eval();
					    				    }});
					    				    return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
					    				    	final Thunk<DecoratedNode> listElems = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
					    				    		return (DecoratedNode)scrutineeChild.eval();
					    				    	}});
					    				    	// Builds listAST(consAST(head value, existing
					    				    	// elements)); for example, a head value v and a tail
					    				    	// value listAST(E) give listAST(consAST(v, E)), with
					    				    	// E undecorated.
					    				    	return new PlistAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
					    				    		new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					    				    			return new PconsAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
					    				    				context.childDecoratedSynthesizedLazy(PconsListASTExpr.i_h, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr),
					    				    				Thunk.transformUndecorate(listElems));
					    				    		}}));
					    				    }}).eval();
					    				}}).eval();
					    			}
					    			// Try the forward when this production does not match
					    			if(!scrutineeIter.undecorate().hasForward()) { return (NAST)matchFail.eval(); }
					    			// Following forwards lets a production that forwards to
					    			// listAST still match the pattern.
					    			scrutineeIter = scrutineeIter.forward();
					    		}
					    	}
					    }
					    // Actual parameters passed to the match expression
					    .eval(context, ((NAST) matchExpr.eval()).decorate(context, (Lazy[]) null));
					    // Final argument indicates no inherited attributes passed to the match expression
					}}).eval();
				}
			}}).eval();
		}};
	}

	}
