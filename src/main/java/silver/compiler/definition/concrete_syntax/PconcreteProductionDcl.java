/*
 * Represents one concrete production declaration as a tree node with six children (the two keyword
 * tokens, the name, the signature, the modifiers and the body) and a location annotation. Children
 * are held unforced and are forced by the typed getters, which cache the result back into the
 * field. Attribute equations live in static tables indexed by constants from Init, and
 * initProductionAttributeDefinitions fills them in; until it runs, the lookups return null. The
 * node forwards to an abstract productionDcl built from the name, signature and body. The
 * Prodleton and Factory rebuild nodes from an AST or from argument arrays, and the static helpers
 * build the concrete-syntax AST values for the production and for nonterminals.
 */
package silver.compiler.definition.concrete_syntax;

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
 * A concrete production declaration: its name, signature, modifiers (precedence, operator, ...)
 * and body.
 */
public final class PconcreteProductionDcl extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Child positions, shared by getChild, getChildLazy, childTypes, childInheritedAttributes and
	 * the reify order; _G_0 and _G_1 are the two keyword tokens.
	 */
	public static final int i__G_0 = 0;
	public static final int i__G_1 = 1;
	public static final int i_id = 2;
	public static final int i_ns = 3;
	public static final int i_pm = 4;
	public static final int i_body = 5;
	/**
	 * Indexed by child position; the two token children have null because they are terminals, and
	 * the other entries name the nonterminal each child must have.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name","silver:compiler:definition:core:ProductionSignature","silver:compiler:definition:concrete_syntax:ProductionModifiers","silver:compiler:definition:core:ProductionBody"};
	/**
	 * Number of local attributes on this production, taken from Init; it sizes occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_concreteProductionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every node of this production shares the same equations; each is
	 * indexed by an attribute index from Init.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; only slots 2 to 5 get an array in the static block, so slots 0 and 1
	 * stay null for the tokens.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, and all six are -1.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever the constructor received, which may be a thunk; the
	 * matching getter replaces it with the forced value.
	 */
	private Object child__G_0;
	private Object child__G_1;
	private Object child_id;
	private Object child_ns;
	private Object child_pm;
	private Object child_body;
	
	static {
		// Each nonterminal child's table is sized by that nonterminal's count of inherited
		// attributes, so the index constants of that nonterminal fit it.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NProductionSignature.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.concrete_syntax.NProductionModifiers.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.definition.core.NProductionBody.num_inh_attrs];
	}
	/**
	 * The location annotation goes to the AGDcl base; the children are stored without being
	 * forced.
	 */
	public PconcreteProductionDcl(final NOriginInfo origin, Object c__G_0, Object c__G_1, Object c_id, Object c_ns, Object c_pm, Object c_body, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child__G_1 = c__G_1;
		this.child_id = c_id;
		this.child_ns = c_ns;
		this.child_pm = c_pm;
		this.child_body = c_body;
	}
	/**
	 * Delegates to the main constructor with a null origin.
	 */
	public PconcreteProductionDcl(Object c__G_0, Object c__G_1, Object c_id, Object c_ns, Object c_pm, Object c_body, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c__G_1, c_id, c_ns, c_pm, c_body, a_silver_core_location); }
	/**
	 * Util.demand yields the value, forcing it first if it is a thunk; writing it back means later
	 * calls skip the forcing. The cast fails if the child holds a different type. The other five
	 * getters follow the same pattern.
	 */
	public final silver.compiler.definition.concrete_syntax.TConcrete_kwd getChild__G_0() {
		silver.compiler.definition.concrete_syntax.TConcrete_kwd result = (silver.compiler.definition.concrete_syntax.TConcrete_kwd)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final silver.compiler.definition.core.TProduction_kwd getChild__G_1() {
		silver.compiler.definition.core.TProduction_kwd result = (silver.compiler.definition.core.TProduction_kwd)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NName getChild_id() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_id);
		child_id = result;
		return result;
	}
	public final silver.compiler.definition.core.NProductionSignature getChild_ns() {
		silver.compiler.definition.core.NProductionSignature result = (silver.compiler.definition.core.NProductionSignature)Util.demand(child_ns);
		child_ns = result;
		return result;
	}
	public final silver.compiler.definition.concrete_syntax.NProductionModifiers getChild_pm() {
		silver.compiler.definition.concrete_syntax.NProductionModifiers result = (silver.compiler.definition.concrete_syntax.NProductionModifiers)Util.demand(child_pm);
		child_pm = result;
		return result;
	}
	public final silver.compiler.definition.core.NProductionBody getChild_body() {
		silver.compiler.definition.core.NProductionBody result = (silver.compiler.definition.core.NProductionBody)Util.demand(child_body);
		child_body = result;
		return result;
	}
	/**
	 * Forces the child at the given position; an index outside 0 to 5 returns null rather than
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_id();
			case 3: return this.getChild_ns();
			case 4: return this.getChild_pm();
			case 5: return this.getChild_body();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, so the caller may receive an unevaluated
	 * thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child__G_1;
			case 2: return this.child_id;
			case 3: return this.child_ns;
			case 4: return this.child_pm;
			case 5: return this.child_body;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 6;
	}
	/**
	 * Returns null for any attribute index that has no equation registered for this production.
	 */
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
	 * Returning true makes evalForward the source of the forward tree.
	 */
	public boolean hasForward() {
		return true;
	}
	public Node evalForward(final DecoratedNode context) {
		// The production itself is the abstract production of the same name, signature and body.
		final Object loc = this.getAnno_silver_core_location();
		// Children 1, 2, 3 and 5 are passed lazily, so building the forward forces none of them;
		// the modifiers (child 4) and the concrete keyword (child 0) are dropped. A fresh abstract
		// keyword token is made at the declaration's own location.
		return new silver.compiler.definition.core.PproductionDcl(new silver.compiler.definition.core.TAbstract_kwd(new StringCatter("abstract"), (silver.core.NLocation)loc), context.childAsIsLazy(1), context.childAsIsLazy(2), context.childAsIsLazy(3), context.childAsIsLazy(5), loc);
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
		return "silver:compiler:definition:concrete_syntax:concreteProductionDcl";
	}
	/**
	 * Forces each child in order and unifies its runtime type with the declared type; a
	 * SilverException raised while checking a child is rethrown as a TraceException that names
	 * that child. If all six pass, the result is AGDcl.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:Concrete_kwd"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:concrete_syntax:concreteProductionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:concrete_syntax:concreteProductionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:concrete_syntax:concreteProductionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionSignature"), Reflection.getType(this.getChild_ns())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:concrete_syntax:concreteProductionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifiers"), Reflection.getType(this.getChild_pm())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'pm' of production 'silver:compiler:definition:concrete_syntax:concreteProductionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), Reflection.getType(this.getChild_body())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'body' of production 'silver:compiler:definition:concrete_syntax:concreteProductionDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	static void initProductionAttributeDefinitions() {
		// production attribute concreteSyntaxTypeErrors :: [Message] with ++: a child or left-hand side that is no syntax
		occurs_local[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_concreteSyntaxTypeErrors__ON__silver_compiler_definition_concrete_syntax_concreteProductionDcl] = "silver:compiler:definition:concrete_syntax:concreteProductionDcl:local:concreteSyntaxTypeErrors";
		// The local is a collection attribute; setBase installs its starting value, which is the
		// list computed below.
		localAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_concreteSyntaxTypeErrors__ON__silver_compiler_definition_concrete_syntax_concreteProductionDcl] = new silver.compiler.definition.concrete_syntax.CAconcreteSyntaxTypeErrors(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_concreteSyntaxTypeErrors__ON__silver_compiler_definition_concrete_syntax_concreteProductionDcl);
		((CollectionAttribute) localAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_concreteSyntaxTypeErrors__ON__silver_compiler_definition_concrete_syntax_concreteProductionDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The named signature of child 3 (the production signature) supplies the element
				// list checked here.
				final silver.compiler.definition.env.PnamedSignature ns = (silver.compiler.definition.env.PnamedSignature)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_ProductionSignature);
				ConsCell result = ConsCell.nil;
				// The list is built with the output element as head and the input elements as
				// tail, so the output is checked first, then each input in order.
				for (ConsCell e = new ConsCell(ns.getChild_oe(), ns.getChild_ie()); !e.nil(); e = e.tail()) {
					final silver.compiler.definition.env.PnamedSignatureElement el = (silver.compiler.definition.env.PnamedSignatureElement)common.Util.demand(e.head());
					// An empty type name from PcstRoot.typeName marks a type that is neither a
					// nonterminal nor a terminal, and each such element yields one error.
					if (silver.compiler.definition.concrete_syntax.ast.PcstRoot.typeName(el.getChild_ty()).length() == 0) {
						// Errors are prepended, so they come out in reverse element order: if the
						// output and the first input are both bad, the result is [input error,
						// output error]. Each error carries the declaration's location, not the
						// element's.
						result = new ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), new StringCatter("Child '" + el.getChild_n() + "' of concrete production " + ns.getChild_fn() + " has type " + silver.compiler.definition.type.PprettyType.invoke(context.originCtx, el.getChild_ty()) + ", which is neither a nonterminal nor a terminal.")), result);
					}
				}
				return result;
			}
		});
		// Produces "concrete production <name>", a newline, the signature's unparse, a space, the
		// modifiers' unparse, a newline, then the body's unparse.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("concrete production "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter("\n"), new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature), new StringCatter(new StringCatter(" "), new StringCatter((StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers), new StringCatter(new StringCatter("\n"), (StringCatter)context.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody))))))));
			}
		};
		// A collection is created only if the slot is empty, so a collection already in the slot
		// is kept and only its base is set.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Errors are concatenated in a fixed order: the local type errors, then those of
				// the signature, the modifiers and the body.
				return common.AppendCell.append((ConsCell)context.localAsIs(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_concreteSyntaxTypeErrors__ON__silver_compiler_definition_concrete_syntax_concreteProductionDcl), (ConsCell)common.AppendCell.append((ConsCell)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature), (ConsCell)common.AppendCell.append((ConsCell)context.childDecorated(4).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers), (ConsCell)context.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody))));
			}
		});
	}
	
	/**
	 * Runtime descriptor for this production, used to rebuild nodes from an AST and to report
	 * arity and types.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PconcreteProductionDcl> {
		public PconcreteProductionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// The requested result type must unify with AGDcl, or reify fails before looking at
			// any child.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:concreteProductionDcl AST.");
			// The AST must have exactly six children and only the location annotation;
			// Arrays.equals also requires that order and length.
			if (childASTs.length != 6)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:concreteProductionDcl expected 6 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:concreteProductionDcl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Each child is reified against its declared type; on failure a
			// ChildReifyTraceException reports the child's name, the total of six and its index.
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:Concrete_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:concreteProductionDcl", "_G_0", 6, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:concreteProductionDcl", "_G_1", 6, 1, e);
			}
			Object c_id = null;
			try {
				c_id = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:concreteProductionDcl", "id", 6, 2, e);
			}
			Object c_ns = null;
			try {
				c_ns = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionSignature"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:concreteProductionDcl", "ns", 6, 3, e);
			}
			Object c_pm = null;
			try {
				c_pm = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifiers"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:concreteProductionDcl", "pm", 6, 4, e);
			}
			Object c_body = null;
			try {
				c_body = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:concreteProductionDcl", "body", 6, 5, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:concreteProductionDcl", "silver:core:location", e);
			}
			// The node is built with the constructor that passes a null origin.
			return new PconcreteProductionDcl(c__G_0, c__G_1, c_id, c_ns, c_pm, c_body, a_silver_core_location);
		}
		/**
		 * counter is 0 at both uses, so the offsets are plain indexes; children needs at least six
		 * entries and annos at least one, or the array access throws.
		 */
		public PconcreteProductionDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_id = (Object)children[2+counter];
			Object c_ns = (Object)children[3+counter];
			Object c_pm = (Object)children[4+counter];
			Object c_body = (Object)children[5+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PconcreteProductionDcl(c__G_0, c__G_1, c_id, c_ns, c_pm, c_body, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:concreteProductionDcl"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		/**
		 * Text form of the production's signature as shown by the runtime.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'Concrete_kwd' 'production' id::Name ns::ProductionSignature pm::ProductionModifiers body::ProductionBody ";}
		public int getChildCount() { return 6; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * A single shared descriptor instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PconcreteProductionDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconcreteProductionDcl> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		/**
		 * Maps the argument arrays positionally: children 0 to 5 and the location annotation.
		 */
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconcreteProductionDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a six-argument function with the named location argument, applied to
			// the six child types, then Location, ending in AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:Concrete_kwd")), new BaseTypeRep("silver:compiler:definition:core:Production_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ProductionSignature")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifiers")), new BaseTypeRep("silver:compiler:definition:core:ProductionBody")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:concreteProductionDcl";
		}
	}

	/** The concrete production in the concrete syntax: its signature and its modifiers. */
	public static ConsCell productionSyntax(final DecoratedNode context) {
		// The location comes from the undecorated node's own annotation.
		final Object loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		// The named signature is read from child 3 of the forward (the abstract production), not
		// from this node's children.
		final Object ns = context.forward().childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_ProductionSignature);
		// Child 4's productionModifiers list is turned into a modifier tree by productionMods.
		final ConsCell mods = (ConsCell)context.childDecorated(4).synthesized(Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers);
		// Returns a one-element list holding the syntax production, tagged with the inherited
		// grammar name and the location.
		return new ConsCell(new silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction(ns, productionMods(mods),
			context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), loc), ConsCell.nil);
	}

	/** A list of SyntaxProductionModifier as a SyntaxProductionModifiers tree. */
	public static Object productionMods(final ConsCell l) {
		// Recurses once per element, so the depth equals the list length: [a, b] becomes cons(a,
		// cons(b, nil)), and an empty list gives the nil node.
		return l.nil() ? new silver.compiler.definition.concrete_syntax.ast.PnilProductionMod() : new silver.compiler.definition.concrete_syntax.ast.PconsProductionMod(l.head(), productionMods(l.tail()));
	}

	/** A nonterminal declaration (of silver:compiler:definition:core) in the concrete syntax: the nonterminal, with no productions of its own yet. */
	public static ConsCell nonterminalSyntax(final DecoratedNode context) {
		// Same location source as productionSyntax.
		final Object loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		// The full name is the grammar name, a colon, then child 2's name; with grammar "a:b" and
		// name "Expr" the result is "a:b:Expr".
		final StringCatter fName = new StringCatter((StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
			new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
		// Returns a one-element list: a nonterminal type with no type arguments, an empty syntax
		// list, two empty lists and no modifiers, plus grammar name and location.
		return new ConsCell(new silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal(new silver.compiler.definition.type.PnonterminalType(fName, ConsCell.nil, false),
			new silver.compiler.definition.concrete_syntax.ast.PnilSyntax(), ConsCell.nil, ConsCell.nil, new silver.compiler.definition.concrete_syntax.ast.PnilNonterminalMod(),
			context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), loc), ConsCell.nil);
	}
}
