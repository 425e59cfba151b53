/*
 * Builds a declaration's documentation record from three children: a string id, a Location and a
 * grammar name string. initProductionAttributeDefinitions fills the shared synthesizedAttributes
 * table with equations for id, file and path. getSynthesized returns null for those slots until
 * that method has run. Children may be unevaluated; each getter forces its child once and keeps
 * the result. Prodleton reifies the three children from ASTs against String, Location and String,
 * while Factory and constructDirect take them by position. The production never forwards.
 */
package silver.compiler.extension.doc.core;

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
 * The documentation entry of a declaration: its name, where it is declared and the grammar
 * declaring it. Its file is the name of the file it is declared in, and its path the grammar name
 * with each colon turned into a slash.
 */
public final class PdocDclInfo extends NDocDclInfo {
	/**
	 * Child indices in signature order: id 0, sourceLocation 1, sourceGrammar 2. The attribute
	 * equations below read children by these numbers.
	 */
	public static final int i_id = 0;
	public static final int i_sourceLocation = 1;
	public static final int i_sourceGrammar = 2;
	/**
	 * Entries for the two String children are null, and only child 1 names a nonterminal.
	 */
	public static final String[] childTypes = {null,"silver:core:Location",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_docDclInfo;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only row 1, for the Location child, is allocated in the static block below. Rows 0 and 2
	 * stay null because the String children are not decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Sized by the inherited count of Location, the nonterminal of child 1.
		childInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_inh_attrs];
	}
	/**
	 * Each child field holds the constructor argument until its getter replaces it with the forced
	 * value.
	 */
	private Object child_id;
	private Object child_sourceLocation;
	private Object child_sourceGrammar;
	public PdocDclInfo(final NOriginInfo origin, Object c_id, Object c_sourceLocation, Object c_sourceGrammar) {
		super();
		this.child_id = c_id;
		this.child_sourceLocation = c_sourceLocation;
		this.child_sourceGrammar = c_sourceGrammar;
	}
	public PdocDclInfo(Object c_id, Object c_sourceLocation, Object c_sourceGrammar) { this((NOriginInfo)null, c_id, c_sourceLocation, c_sourceGrammar); }
	/**
	 * Util.demand forces the id, and storing the result back means later calls skip both the
	 * demand and the cast. The other two getters work the same way.
	 */
	public final common.StringCatter getChild_id() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_id);
		child_id = result;
		return result;
	}
	public final silver.core.NLocation getChild_sourceLocation() {
		silver.core.NLocation result = (silver.core.NLocation)Util.demand(child_sourceLocation);
		child_sourceLocation = result;
		return result;
	}
	public final common.StringCatter getChild_sourceGrammar() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_sourceGrammar);
		child_sourceGrammar = result;
		return result;
	}
	/**
	 * Forces the requested child. Indices outside 0 to 2 give null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_id();
			case 1: return this.getChild_sourceLocation();
			case 2: return this.getChild_sourceGrammar();
			default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it. This is the constructor argument unless the
	 * matching getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_id;
			case 1: return this.child_sourceLocation;
			case 2: return this.child_sourceGrammar;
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
	/**
	 * No forwarding: evalForward only throws, so callers must test hasForward first.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:docDclInfo erroneously claimed to forward");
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
		return "silver:compiler:extension:doc:core:docDclInfo";
	}
	/**
	 * Forces each of the three children in order and unifies its runtime type with String,
	 * Location and String respectively. The first failure, or a SilverException raised while
	 * forcing, is wrapped in a TraceException naming that child. Success always yields DocDclInfo.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:doc:core:docDclInfo'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(this.getChild_sourceLocation())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'sourceLocation' of production 'silver:compiler:extension:doc:core:docDclInfo'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_sourceGrammar())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'sourceGrammar' of production 'silver:compiler:extension:doc:core:docDclInfo'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:DocDclInfo");
	}
	/**
	 * Registers the three synthesized equations by their Init attribute numbers. Each one is a
	 * Lazy evaluated against the decorated node when the attribute is first demanded.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_id__ON__silver_compiler_extension_doc_core_DocDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// childAsIs gives child 0 undecorated, so the string is returned as stored with no
				// copying.
				return (StringCatter)context.childAsIs(0);
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_file__ON__silver_compiler_extension_doc_core_DocDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Decorates child 1 and reads the Location's filename attribute. String.valueOf
				// turns it into a Java string, which is wrapped in a new StringCatter; a filename
				// of "Main.sv" gives "Main.sv".
				return new StringCatter(String.valueOf(context.childDecorated(1).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location)));
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_path__ON__silver_compiler_extension_doc_core_DocDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// String.replace swaps every colon, not just the first. For example, "silver:core"
				// becomes "silver/core", and a name with no colon comes back unchanged.
				return new StringCatter(((StringCatter)context.childAsIs(2)).toString().replace(':', '/'));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PdocDclInfo> {
		/**
		 * Rejects a requested type that does not unify with DocDclInfo, a child count other than
		 * 3, and any annotation. It then reifies the children in order against String, Location
		 * and String. A child failure becomes a ChildReifyTraceException with that child's name,
		 * the count 3 and its index.
		 */
		public PdocDclInfo reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DocDclInfo");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:docDclInfo AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:extension:doc:core:docDclInfo expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:doc:core:docDclInfo expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_id = null;
			try {
				c_id = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:docDclInfo", "id", 3, 0, e);
			}
			Object c_sourceLocation = null;
			try {
				c_sourceLocation = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:docDclInfo", "sourceLocation", 3, 1, e);
			}
			Object c_sourceGrammar = null;
			try {
				c_sourceGrammar = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:docDclInfo", "sourceGrammar", 3, 2, e);
			}
			return new PdocDclInfo(c_id, c_sourceLocation, c_sourceGrammar);
		}
		/**
		 * counter stays 0 throughout, so this reads children[0], [1] and [2] directly. annos is
		 * ignored.
		 */
		public PdocDclInfo constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_id = (Object)children[0+counter];
			Object c_sourceLocation = (Object)children[1+counter];
			Object c_sourceGrammar = (Object)children[2+counter];
			counter = 0;
			return new PdocDclInfo(c_id, c_sourceLocation, c_sourceGrammar);
		}
		public String getName() { return "silver:compiler:extension:doc:core:docDclInfo"; }
		
		public RTTIManager.Nonterminalton<NDocDclInfo> getNonterminalton() { return NDocDclInfo.nonterminalton; }
		public String getTypeUnparse() { return "top::DocDclInfo ::= id::String sourceLocation::Location sourceGrammar::String ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PdocDclInfo> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PdocDclInfo> getProdleton() { return prodleton; }
	public static final NodeFactory<NDocDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<NDocDclInfo> {
		public final NDocDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional: id, location, grammar. originCtx and annotations are not used.
			return new PdocDclInfo(children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			// Curried type: a three-argument function applied to String, Location and String,
			// yielding DocDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:doc:core:DocDclInfo"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:docDclInfo";
		}
	}
}
