/*
 * Represents a comment item that wraps one already-decorated DclComment child, which is stored
 * lazily and forced on first access. Attribute equations live in static per-production tables
 * filled by initProductionAttributeDefinitions, so that method must run before getSynthesized
 * returns anything but null for these slots. The body, loc and doEmit attributes are read from the
 * child, while stub is false and docNames and undocNames are empty lists. The Prodleton rebuilds
 * an instance from an AST after checking the result type, child count and annotations, and the
 * Factory and constructDirect build one straight from a children array.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;
import silver.core.Psubstitute;

public final class PstandaloneDclCommentItem extends NCommentItem {
  public static final int i_body = 0;
  public static final String[] childTypes = { null };
  /**
   * The local-attribute count comes from Init and sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars alike, so these four arrays always share
   * one length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_standaloneDclCommentItem;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NCommentItem.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NCommentItem.num_syn_attrs];
  /**
   * There is one row per child, so only key 0 is a valid index for getChildInheritedAttributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds either the value given to the constructor or, after the first getChild_body, the forced
 * DecoratedNode; getChildLazy returns whichever is stored at the moment.
 */
private Object child_body;
public final DecoratedNode getChild_body() {
  // The forced result is written back so later calls skip demanding again; a value that is not a
  // DecoratedNode fails here with a ClassCastException.
  DecoratedNode result = (DecoratedNode) Util.demand(child_body);
  child_body = result;
  return result;
}




  public PstandaloneDclCommentItem(final NOriginInfo origin, final Object c_body) {
    super();
    this.child_body = c_body;
  }
  public PstandaloneDclCommentItem(final Object c_body) {
    this(null, c_body);
  }

  /**
   * Index 0 yields the forced child, and any other index yields null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_body();
      default: return null;
    }
  }
  /**
   * Returns the stored value without forcing it, so the caller may get either the lazy form or the
   * node.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_body;
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }









  /**
   * The index is an Init attribute slot; the array is static, so all instances share the same
   * equations, and slots stay null until initProductionAttributeDefinitions fills them.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }

@Override
public Lazy[] getLocalInheritedAttributes(int key) {
  return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(int key) {
  return childInheritedAttributes[key];
}

  /**
   * Since this is false, evalForward is reached only by a caller that ignores it, and it then
   * throws.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:doc:core:standaloneDclCommentItem erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }
  



@Override
public Lazy getLocal(int key) {
  return this.localAttributes[key];
}

@Override
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(int index) {
return occurs_local[index];
}






  




  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:standaloneDclCommentItem";
  }



  /*
   * Checks the child's type and returns the type of this production's result.
   */
  public final TypeRep getType() {
    
  
    // Forces the child through getChild_body and unifies its runtime type with Decorated
    // DclComment, so calling getType evaluates child_body.
    try {
    // Unify child types
    if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment")),
    Reflection.getType(this.getChild_body()))) {
        throw new SilverInternalError("Unification failed.");
    }

  } catch (SilverException e) {
      // Any SilverException from the reflection or unification above is rethrown wrapped with a
      // message naming the child and the production.
      throw new TraceException("While constructing type of child 'body' of production 'silver:compiler:extension:doc:core:standaloneDclCommentItem'",e);
  }


    
    
    // The result type is fixed to CommentItem whatever the child is.
    TypeRep resultType = new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
    
  
    return resultType;
  }



  static void initProductionAttributeDefinitions() {
    // The body attribute is the result of Psubstitute called with three arguments: the string
    // "\n", a thunk that uses the String semigroup's append to join "\n" with the child's
    // inherited indentBy, and the child's own body attribute taken lazily. Each nested call gets a
    // fresh OriginContext built from the undecorated node.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Psubstitute.invoke(new OriginContext(context.undecorate(), null), new StringCatter("\n"), new Thunk(new Thunk.Evaluable() {

          @Override
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("\n"), new Thunk(new Thunk.Evaluable() {

              @Override
              public final Object eval() {
                // The child arrives already decorated, so childAsIs reads it as given and indentBy
                // comes from that decoration; the thunk defers the read until append needs it.
                return ((DecoratedNode) context.childAsIs(0)).inherited(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment);
              }
            })}, null);
          }
        }), context.childAsIsSynthesizedLazy(0, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment));
      }
    }
    ;
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_loc__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Passes the child lazily to Pnew, casts the result to Alocation and returns its location
        // annotation; the cast fails if Pnew yields anything else.
        return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0)))).getAnno_silver_core_location();
      }
    }
    ;
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // doEmit is passed straight through from the DclComment child.
        return ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }
    }
    ;
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        {
          // stub is always false for this production.
          return false;
        }
      }
    }
    ;
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        {
          // This production contributes no documented names.
          return ConsCell.nil;
        }
      }
    }
    ;
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        {
          // Likewise, it contributes no undocumented names.
          return ConsCell.nil;
        }
      }
    }
    ;
  }






  /**
   * The single shared Prodleton used for reflection on this production.
   */
  public static final RTTIManager.Prodleton<PstandaloneDclCommentItem> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PstandaloneDclCommentItem> {
    public Prodleton() {
      super();
    }


	/*
	 * Rebuilds this production from an AST, after checking the result type,
	 * the number of children and the annotation names.
	 */
	@Override
    public PstandaloneDclCommentItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	
		// This is only checked when assertions are enabled; otherwise mismatched lengths pass
		// silently.
		assert annotationNames.length == annotationASTs.length;
		
		TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
		// Unify, insist on equality
		if (!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + this.getName() + " AST.");
		


		
		// Be sure the correct number of children are supplied as children.
		if (childASTs.length != 1)
			throw new SilverError("Production " + this.getName() + " expected 1 child(ren), but got " + childASTs.length + ".");

	
		//verify names of annotations are correct.
		String[] expectedAnnotationNames = new String[] {  };
		// No annotations are expected, so any given name fails; a null array also fails, because
		// Arrays.equals returns false for null against an empty array.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production " + this.getName() + " expected " + Util.namesToString(expectedAnnotationNames, "no") + 
							" annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	
		
		//verify the type of each child
		Object c_body = null;
		try {
			// The child must reify as Decorated DclComment; a failure is rewrapped with the
			// production and child names.
			c_body = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment")), childASTs[0]);
		} catch (SilverException s) { //any type unification trouble
			throw new ChildReifyTraceException("silver:compiler:extension:doc:core:standaloneDclCommentItem", "body", 1, 0, s);
		}
		
	
		
		
		// Built through the one-argument constructor, so origAST and the annotation arrays do not
		// reach the node.
		PstandaloneDclCommentItem result = new PstandaloneDclCommentItem(c_body);
		
		
		return result;


    }

    @Override
    public PstandaloneDclCommentItem constructDirect(final Object[] children, final Object[] annos) {
        // counter steps through children in declaration order, and annos are not read because the
        // production has none.
        int counter = 0;
  		
		final Object c_body = children[counter];
		counter++;
    	
      
        counter = 0;
	
		
        return new PstandaloneDclCommentItem(c_body);
    }

    @Override
    public String getName() {
        return "silver:compiler:extension:doc:core:standaloneDclCommentItem";
    }

    @Override
    public RTTIManager.Nonterminalton<NCommentItem> getNonterminalton() {
        return NCommentItem.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
        // The human-readable form of the signature checked in reify and Factory.getType.
        return "top::CommentItem ::= body::Decorated DclComment ";
    }
    
    
	@Override
	public int getChildCount() {
		return 1;
	}
	
	@Override 
	public int getAnnoCount() {
		return 0;
	}
	
	@Override
	public String[] getOccursInh() {
		return occurs_inh;
	}
	
	@Override
	public String[] getChildTypes() {
		return childTypes;
	}
	
	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
    
  }


  @Override
  public RTTIManager.Prodleton<PstandaloneDclCommentItem> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NCommentItem> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.extension.doc.core.NCommentItem> {

		@Override
		public final NCommentItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations; a children array with no elements throws
			// ArrayIndexOutOfBoundsException.
			return new PstandaloneDclCommentItem(children[0]);
		}
	
		@Override
		public final AppTypeRep getType() {
			// Encodes the same signature as getTypeUnparse: one Decorated DclComment argument
			// applied to give a CommentItem.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"))),
				new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem"));
		}
	
		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:standaloneDclCommentItem";
		}
	}

}
