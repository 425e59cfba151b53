/*
 * Represents a documentation configuration setting that holds one String child, which is stored
 * lazily and forced into a StringCatter on first access. Its single attribute equation, installed
 * into a static table by initProductionAttributeDefinitions, makes fileScope true, and the slot
 * stays null until that method runs. The Prodleton rebuilds an instance from an AST after checking
 * the result type, the child count and the absence of annotations, while the Factory and
 * constructDirect build one directly from a children array.
 */
package silver.compiler.extension.doc.core;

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
import silver.core.NOriginInfo;

public final class PtitleConfig extends NDocConfigSetting {
  public static final int i_v = 0;
  public static final String[] childTypes = { null };
  /**
   * The count comes from Init and sizes all four local-attribute arrays, so they always share one
   * length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_titleConfig;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDocConfigSetting.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDocConfigSetting.num_syn_attrs];
  /**
   * There is one row per child, so only key 0 is valid for getChildInheritedAttributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds the constructor's value until getChild_v first forces it, then the StringCatter itself.
 */
private Object child_v;
public final StringCatter getChild_v() {
  // The result is stored back so repeated calls demand only once; a non-StringCatter value fails
  // the cast.
  StringCatter result = (StringCatter) Util.demand(child_v);
  child_v = result;
  return result;
}




  public PtitleConfig(final NOriginInfo origin, final Object c_v) {
    super();
    this.child_v = c_v;
  }
  public PtitleConfig(final Object c_v) {
    this(null, c_v);
  }

  @Override
  public Object getChild(final int index) {
    // Any index other than 0 returns null instead of throwing.
    switch (index) {
      case 0: return this.getChild_v();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored value unforced, which may still be the lazy form.
    switch (index) {
      case 0: return this.child_v;
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }



  /**
   * The synthesized table is static, so every instance shares its equations.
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
   * Always false, so evalForward throws if it is called anyway.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:doc:core:titleConfig erroneously claimed to forward");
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
    return "silver:compiler:extension:doc:core:titleConfig";
  }



  /*
   * Checks the child's type and returns the type of this production's result.
   */
  public final TypeRep getType() {
    
  
    // Forces the child and unifies its runtime type with String; a mismatch raises an error that
    // the catch below wraps with the child's name.
    try {
    // Unify child types
    if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_v()))) {
        throw new SilverInternalError("Unification failed.");
    }

  } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:titleConfig'",e);
  }


    
    
    // The result type is always DocConfigSetting, independent of the child.
    TypeRep resultType = new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
    
  
    return resultType;
  }



  static void initProductionAttributeDefinitions() {
    // fileScope is true for every title setting, whatever string it holds.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        {
          return true;
        }
      }
    }
    ;
  }






  /**
   * The single shared Prodleton used for reflective construction.
   */
  public static final RTTIManager.Prodleton<PtitleConfig> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PtitleConfig> {
    public Prodleton() {
      super();
    }


	/*
	 * Rebuilds this production from an AST, after checking the result type,
	 * the number of children and the annotation names.
	 */
	@Override
    public PtitleConfig reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	
		// Checked only when assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		
		TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
		// Unify, insist on equality
		if (!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + this.getName() + " AST.");
		


		
		// Be sure the correct number of children are supplied as children.
		if (childASTs.length != 1)
			throw new SilverError("Production " + this.getName() + " expected 1 child(ren), but got " + childASTs.length + ".");

	
		//verify names of annotations are correct.
		String[] expectedAnnotationNames = new String[] {  };
		// The expected list is empty, so any annotation name, or a null array, is rejected.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production " + this.getName() + " expected " + Util.namesToString(expectedAnnotationNames, "no") + 
							" annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	
		
		//verify the type of each child
		Object c_v = null;
		try {
			// The lone child must reify as a String; a SilverException is rewrapped with the
			// production and child names.
			c_v = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException s) { //any type unification trouble
			throw new ChildReifyTraceException("silver:compiler:extension:doc:core:titleConfig", "v", 1, 0, s);
		}
		
	
		
		
		// The one-argument constructor is used, so no origin is attached.
		PtitleConfig result = new PtitleConfig(c_v);
		
		
		return result;


    }

    @Override
    public PtitleConfig constructDirect(final Object[] children, final Object[] annos) {
        int counter = 0;
  		
		// Only children[0] is read; annos are ignored because the production declares none.
		final Object c_v = children[counter];
		counter++;
    	
      
        counter = 0;
	
		
        return new PtitleConfig(c_v);
    }

    @Override
    public String getName() {
        return "silver:compiler:extension:doc:core:titleConfig";
    }

    @Override
    public RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() {
        return NDocConfigSetting.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
        // Readable form of the signature that reify and Factory.getType enforce.
        return "top::DocConfigSetting ::= v::String ";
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
  public RTTIManager.Prodleton<PtitleConfig> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NDocConfigSetting> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.extension.doc.core.NDocConfigSetting> {

		@Override
		public final NDocConfigSetting invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes children[0] without checking length and ignores originCtx and annotations.
			return new PtitleConfig(children[0]);
		}
	
		@Override
		public final AppTypeRep getType() {
			// One String argument applied to give a DocConfigSetting, matching getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")),
				new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"));
		}
	
		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:titleConfig";
		}
	}

}
