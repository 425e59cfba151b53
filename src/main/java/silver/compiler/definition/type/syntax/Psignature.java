/*
 * Represents a signature of the form l ::= list. The node has a left-hand side, the ::= token, a
 * list of type expressions and a location annotation. Its equations are stored once in static
 * per-production tables by initProductionAttributeDefinitions. They concatenate the two
 * nonterminal children's lexical type variables and errors, join their unparses around ' ::= ',
 * and build the signature's type from list's types and l's optional type. Children may arrive
 * unevaluated and are replaced by their demanded values on first typed access. Nodes come from the
 * constructors, Factory.invoke, constructDirect or Prodleton.reify, which checks an AST's shape
 * first.
 */
package silver.compiler.definition.type.syntax;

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
 * A signature with a non-empty right-hand side: l '::=' list. Its type is a function taking the
 * list's types (in order) and giving the left-hand side's type.
 */
public final class Psignature extends NSignature {
	/**
	 * Child slot indices. The equations read children 0 and 2 only; slot 1 is the ::= token.
	 */
	public static final int i_l = 0;
	public static final int i__G_1 = 1;
	public static final int i_list = 2;
	/**
	 * Null marks the token child, which has no nonterminal type name here.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:type:syntax:SignatureLHS",null,"silver:compiler:definition:type:syntax:TypeExprs"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_psignature;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Shared by all instances. Slots are filled by initProductionAttributeDefinitions and are null
	 * before it runs.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. The static block allocates rows 0 and 2, so the token's row 1 stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_l;
	private Object child__G_1;
	private Object child_list;
	
	static {
		// Each nonterminal child's table is sized by its own nonterminal's inherited-attribute
		// count.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NSignatureLHS.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExprs.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored. Only the location is passed to the superclass.
	 */
	public Psignature(final NOriginInfo origin, Object c_l, Object c__G_1, Object c_list, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_l = c_l;
		this.child__G_1 = c__G_1;
		this.child_list = c_list;
	}
	public Psignature(Object c_l, Object c__G_1, Object c_list, Object a_silver_core_location) { this((NOriginInfo)null, c_l, c__G_1, c_list, a_silver_core_location); }
	public final silver.compiler.definition.type.syntax.NSignatureLHS getChild_l() {
		// Each typed getter demands its child and writes the result back, so getChildLazy later
		// returns the demanded value.
		silver.compiler.definition.type.syntax.NSignatureLHS result = (silver.compiler.definition.type.syntax.NSignatureLHS)Util.demand(child_l);
		child_l = result;
		return result;
	}
	public final silver.compiler.definition.core.TCCEQ_t getChild__G_1() {
		silver.compiler.definition.core.TCCEQ_t result = (silver.compiler.definition.core.TCCEQ_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExprs getChild_list() {
		silver.compiler.definition.type.syntax.NTypeExprs result = (silver.compiler.definition.type.syntax.NTypeExprs)Util.demand(child_list);
		child_list = result;
		return result;
	}
	/**
	 * Indices outside 0 to 2 yield null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_l();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_list();
			default: return null;
		}
	}
	/**
	 * Returns the stored children as given, undemanded until a typed getter has run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_l;
			case 1: return this.child__G_1;
			case 2: return this.child_list;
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
	/**
	 * hasForward is false, so this should not be called. If it is, it raises an internal error.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:psignature erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:psignature";
	}
	/**
	 * Checks l, then the token, then list, demanding each. The first SilverException is rethrown
	 * with a message naming the offending child, and the Signature type is reported only if all
	 * three pass.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), Reflection.getType(this.getChild_l())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'l' of production 'silver:compiler:definition:type:syntax:psignature'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:psignature'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), Reflection.getType(this.getChild_list())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'list' of production 'silver:compiler:definition:type:syntax:psignature'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
	}
	/**
	 * Registers four equations. lexicalTypeVariables, unparse and typerep are assigned directly,
	 * while errors goes through a collection.
	 */
	static void initProductionAttributeDefinitions() {
		// lexicalTypeVariables: the type variables named in l, then in list.
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
			// Assigned directly rather than through a collection, so this replaces any earlier
			// entry in the slot. Both children are decorated and read through i_l and i_list.
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((ConsCell) context.childDecorated(i_l).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_SignatureLHS), (ConsCell) context.childDecorated(i_list).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs));
			}
		};
		// top.unparse = l.unparse ++ " ::= " ++ list.unparse;
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
			// If l unparses as X and list as Y, this yields X ::= Y, always with exactly one space
			// on each side of the token.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS), new StringCatter(new StringCatter(" ::= "), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs)));
			}
		};
		// top.errors := l.errors ++ list.errors;
		if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature]).setBase(new Lazy() {
			// The CAerrors collection is created only when its slot is empty, so an existing one
			// is kept and setBase supplies this production's contribution.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS), (ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs));
			}
		});
		// top.typerep = appTypes(functionType(length(list.types), []), list.types ++ [l's type, if present]);
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
			// For example, if list.types is [A, B] and l's maybeType is just R, then last is [R]
			// and the arguments are functionType(2, nil) and [A, B, R]. If maybeType is not a
			// just, the arguments are [A, B]. The arity is 2 in both cases because it counts only
			// list.types.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				final ConsCell types = (ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs);
				final silver.core.NMaybe result = (silver.core.NMaybe)context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS);
				// Any NMaybe other than a Pjust counts as an absent left-hand type and contributes
				// nothing.
				final ConsCell last = result instanceof silver.core.Pjust ? new ConsCell(((silver.core.Pjust)result).getChild_v(), ConsCell.nil) : ConsCell.nil;
				// The global appTypes value is fetched, cast to a node factory and invoked with an
				// origin context built from this node's undecorated form and a null annotation
				// array.
				return ((NodeFactory)Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new OriginContext(context.undecorate(), null), new Object[]{new silver.compiler.definition.type.PfunctionType(types.length(), ConsCell.nil), common.AppendCell.append(types, last)}, null);
			}
		};
	}
	
	/**
	 * Runtime-type descriptor for this production, used to rebuild a node from an AST value or
	 * from positional arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Psignature> {
		public Psignature reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
			// The requested result type must unify with Signature. A request for any other type
			// fails before children are read.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:psignature AST.");
			// Exactly three child ASTs are required, in slot order l, token, list.
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:type:syntax:psignature expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// The annotation names must equal [silver:core:location] exactly. Missing, extra or
			// renamed annotations are rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:syntax:psignature expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Children are rebuilt in order. A failure names the child, the count 3 and its index;
			// a bad list, for example, reports child list at index 2.
			Object c_l = null;
			try {
				c_l = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:psignature", "l", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:psignature", "_G_1", 3, 1, e);
			}
			Object c_list = null;
			try {
				c_list = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:psignature", "list", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// The location comes from the first annotation AST, which the name check matched
				// to silver:core:location.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:psignature", "silver:core:location", e);
			}
			// The four-argument constructor gives the rebuilt node a null origin.
			return new Psignature(c_l, c__G_1, c_list, a_silver_core_location);
		}
		/**
		 * Takes children[0] to children[2] and annos[0] by position, with no checks. Arrays that
		 * are too short throw ArrayIndexOutOfBoundsException.
		 */
		public Psignature constructDirect(final Object[] children, final Object[] annos) {
			return new Psignature(children[0], children[1], children[2], annos[0]);
		}
		public String getName() { return "silver:compiler:definition:type:syntax:psignature"; }
		
		public RTTIManager.Nonterminalton<NSignature> getNonterminalton() { return NSignature.nonterminalton; }
		public String getTypeUnparse() { return "top::Signature ::= l::SignatureLHS '::=' list::TypeExprs ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One descriptor for the whole production, returned by every instance's getProdleton.
	 */
	public static final RTTIManager.Prodleton<Psignature> prodleton = new Prodleton();
	public RTTIManager.Prodleton<Psignature> getProdleton() { return prodleton; }
	public static final NodeFactory<NSignature> factory = new Factory();
	public static final class Factory extends NodeFactory<NSignature> {
		/**
		 * Positional like constructDirect. originCtx is not passed to the node, which gets a null
		 * origin.
		 */
		public final NSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Psignature(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried constructor type: three positional children of types SignatureLHS, CCEQ_t
			// and TypeExprs, plus a named location annotation, yielding Signature.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS")), new BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:Signature"));
		}
		public final String toString() {
			return "silver:compiler:definition:type:syntax:psignature";
		}
	}
}
