/*
 * Implements bindEither as a function node: given an Either m and a function fn that maps a value
 * to an Either, a left m becomes a new left carrying the same payload, and a right m has fn
 * applied to its payload. The static invoke wraps both children in a PbindEither node, decorates
 * it, and then pattern-matches the decorated first child. Other productions are followed through
 * their forwards, and a scrutinee with no forward produces an error node. Factory exposes the same
 * call as a NodeFactory with a polymorphic type. Any failure during the eager part of evaluation
 * is rethrown as a TraceException naming the function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.OriginContext;
import common.VarTypeRep;

public final class PbindEither extends common.FunctionNode {
	/**
	 * Child indices, in the same order as childTypes and the constructor arguments.
	 */
	public static final int i_m = 0;
	public static final int i_fn = 1;

	
	
	/**
	 * Declared classes of the children: an Either for m and a NodeFactory for fn.
	 */
	public static final Class<?>[] childTypes = new Class<?>[]{
		silver.core.NEither.class,
		
		common.NodeFactory.class,
		
	};
	
	/**
	 * Number of locals, taken from Init; the three local arrays below are all sized by it.
	 */
	public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_bindEither;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child; the static block allocates only slot 0, sized for Either's inherited
	 * attributes, so slot 1 stays null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	static {
	childInheritedAttributes[0] = new common.Lazy[silver.core.NEither.num_inh_attrs];
	
	}
	
	
	/**
	 * Children may arrive as thunks; each getter stores the demanded value back into the field, so
	 * a child is forced at most once.
	 */
	private Object child_m;
	private Object child_fn;
	public final silver.core.NEither getChild_m() {
		return (silver.core.NEither) (child_m = common.Util.demand(child_m));
	}
	public final common.NodeFactory<silver.core.NEither> getChild_fn() {
		return (common.NodeFactory) (child_fn = common.Util.demand(child_fn));
	}
	/**
	 * Forces the child it returns, unlike getChildLazy; any index other than 0 or 1 returns null.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case 0: return this.getChild_m();
		case 1: return this.getChild_fn();
		default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return this.child_m;
		case 1: return this.child_fn;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * These accessors index the static arrays directly, so an out-of-range index throws instead of
	 * returning null.
	 */
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	
        public String getName() {
           return "silver:core:bindEither";
        }
        
	public static final class Factory extends common.NodeFactory<silver.core.NEither> {
		public Factory() { super(); }
		public final silver.core.NEither invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.PbindEither.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// errorType is shared by the input and output Either; valueType links m's right
			// payload to fn's argument; resultType links fn's result to the overall result.
			VarTypeRep errorType = new VarTypeRep();
			VarTypeRep valueType = new VarTypeRep();
			VarTypeRep resultType = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), 
					new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), errorType), valueType)), 
					new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), valueType), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), errorType), resultType))), 
					new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), errorType), resultType));
		}
		public final String toString() { return "silver:core:bindEither"; }
	}
	/**
	 * Single shared factory; every call routes to the static invoke.
	 */
	public static final common.NodeFactory<? extends silver.core.NEither> factory = new Factory();
	public PbindEither(final Object c_m, final Object c_fn) {
		super();
		this.child_m = c_m;
		this.child_fn = c_fn;
	}
	
       public static silver.core.NEither invoke(final OriginContext originCtx, final Object c_m, final Object c_fn) {
          try {
             // Decorating the node makes childDecorated(0) available for matching m and
             // childAsIs(1) available for fetching fn.
             DecoratedNode context = new PbindEither(c_m, c_fn).decorate(originCtx);
             
             return (silver.core.NEither) new common.Thunk<common.Node>(new common.Thunk.Evaluable<common.Node>() {
                public final common.Node eval() {
                   final common.Thunk<common.DecoratedNode> currMatch = new common.Thunk<>(new common.Thunk.Evaluable<common.DecoratedNode>() { 
                      // Decorates m under this node only when the matcher first asks for it.
                      public final common.DecoratedNode eval() { return context.childDecorated(0); }});
                   return new common.PatternLazy<common.DecoratedNode,common.Node>() {
                      public final common.Node eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                         while(true) { final common.DecoratedNode scrutinee = scrutineeIter;
                         final common.Node scrutineeNode = scrutinee.undecorate();                         
                         // left(e) gives a fresh Pleft whose payload thunk reads e lazily; fn is
                         // never fetched or called on this path.
                         if (scrutineeNode instanceof silver.core.Pleft) {
                            final common.Thunk<java.lang.Object> pvX = new common.Thunk<>(new common.Thunk.Evaluable<java.lang.Object>() { 
                               public final java.lang.Object eval() { return scrutinee.childAsIs(0); }});
                            return new common.Thunk<common.Node>(new common.Thunk.Evaluable<common.Node>() {
                               public final common.Node eval() {
                                  final common.Thunk<java.lang.Object> x = new common.Thunk<>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return pvX.eval(); }});	
                                  return new silver.core.Pleft(x);
                               }}).eval();
                         } else if (scrutineeNode instanceof silver.core.Pright) {
                            final common.Thunk<java.lang.Object> pvX = new common.Thunk<>(new common.Thunk.Evaluable<java.lang.Object>() { 
                               public final java.lang.Object eval() { return scrutinee.childAsIs(0); }});
                            return new common.Thunk<common.Node>(new common.Thunk.Evaluable<common.Node>() {
                               public final common.Node eval() {
                                  final common.Thunk<java.lang.Object> x = new common.Thunk<>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return pvX.eval(); }});
                                  // right(v) calls fn with a single thunk for v; for example, if
                                  // fn maps v to right(w), the result is right(w). Whatever fn
                                  // returns is cast to NEither.
                                  return (silver.core.NEither) ((common.NodeFactory)context.childAsIs(1)).invoke(originCtx, new Object[]{x}, null);
                               }}).eval();
                         } else {
                            // no pattern matched here: try the forward before failing
                            if (scrutineeIter.undecorate().hasForward()) {
                               scrutineeIter = scrutineeIter.forward();
                               continue;
                            } else {
                               // Reached only when neither left nor right is found after following
                               // every forward.
                               return (silver.core.NEither) silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core EitherMonad.sv:8:9\n"));
                            }
                         }
                      }
                      }
                   }.eval(context, currMatch.eval());
                }
                }).eval(); 
          } catch(Throwable t) {
             // Covers only the work done before returning, such as decorating m, matching it and
             // calling fn. Payload thunks that are forced later run outside this handler.
             throw new common.exceptions.TraceException("Error while evaluating function silver:core:bindEither", t);
          }
       }
	

}
