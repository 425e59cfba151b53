/*
 * Represents an attribute equation statement that carries ready-made error messages: four
 * children, a message list, a partially decorated left-hand side, a partially decorated attribute
 * occurrence and an expression, plus a location annotation. Children are held as possibly
 * unevaluated objects; each typed getter demands its child on first use and writes the result back
 * into the field. The shared equations print the statement as lhs.attr = expr; from the children's
 * unparse attributes, and start the errors collection from the message list and the expression's
 * errors. Prodleton reifies each child from an AST against its expected type, while Factory and
 * constructDirect take already-built values by position.
 */
package silver.compiler.definition.core;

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
 * An attribute equation that cannot be made; it reports its messages and the errors of its
 * expression.
 */
public final class PerrorAttributeDef extends NProductionStmt {
	/**
	 * Child positions; they match the cases in getChild and getChildLazy and the order of
	 * childASTs in reify.
	 */
	public static final int i_msg = 0;
	public static final int i_dl = 1;
	public static final int i_attr = 2;
	public static final int i_e = 3;
	/**
	 * Only the expression child at index 3 has a nonterminal name here; the other three entries
	 * are null.
	 */
	public static final String[] childTypes = {null,null,null,"silver:compiler:definition:core:Expr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorAttributeDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the static block allocates rows 1 to 3, so row 0, for the message list,
	 * stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, each set to -1.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds what the constructor received and, once its getter runs, the
	 * demanded value that replaced it.
	 */
	private Object child_msg;
	private Object child_dl;
	private Object child_attr;
	private Object child_e;
	
	static {
		// Each row is sized by the number of inherited attributes on that child's own nonterminal:
		// DefLHS, QNameAttrOccur and Expr.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NDefLHS.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * The origin parameter is not stored; the location goes to the NProductionStmt constructor and
	 * the four children to their fields.
	 */
	public PerrorAttributeDef(final NOriginInfo origin, Object c_msg, Object c_dl, Object c_attr, Object c_e, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_msg = c_msg;
		this.child_dl = c_dl;
		this.child_attr = c_attr;
		this.child_e = c_e;
	}
	public PerrorAttributeDef(Object c_msg, Object c_dl, Object c_attr, Object c_e, Object a_silver_core_location) { this((NOriginInfo)null, c_msg, c_dl, c_attr, c_e, a_silver_core_location); }
	/**
	 * Demands the stored value and writes it back, so later calls and getChildLazy see the
	 * evaluated list; the cast throws ClassCastException if the demanded value is not a ConsCell.
	 */
	public final common.ConsCell getChild_msg() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_msg);
		child_msg = result;
		return result;
	}
	/**
	 * Same demand-and-store step, here expecting an already decorated node for the left-hand side.
	 */
	public final common.DecoratedNode getChild_dl() {
		common.DecoratedNode result = (common.DecoratedNode)Util.demand(child_dl);
		child_dl = result;
		return result;
	}
	public final common.DecoratedNode getChild_attr() {
		common.DecoratedNode result = (common.DecoratedNode)Util.demand(child_attr);
		child_attr = result;
		return result;
	}
	/**
	 * The expression is kept as an undecorated NExpr, unlike dl and attr.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	/**
	 * Forces the child through its getter; indexes outside 0 to 3 yield null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_msg();
			case 1: return this.getChild_dl();
			case 2: return this.getChild_attr();
			case 3: return this.getChild_e();
			default: return null;
		}
	}
	/**
	 * Returns the field as it stands, without demanding it: an unevaluated value before the
	 * matching getter has run, the evaluated one after.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_msg;
			case 1: return this.child_dl;
			case 2: return this.child_attr;
			case 3: return this.child_e;
			default: return null;
		}
	}
	/**
	 * Must agree with childTypes, the four getters and Prodleton.getChildCount.
	 */
	public final int getNumberOfChildren() {
		return 4;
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
	 * No forward, so evalForward is not meant to be reached and throws if it is.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:errorAttributeDef erroneously claimed to forward");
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
		return "silver:compiler:definition:core:errorAttributeDef";
	}
	/**
	 * Checks each child's runtime type against its declared type in the order msg, dl, attr, e,
	 * which forces all four children; a caught SilverException is rethrown as a TraceException
	 * naming the child.
	 */
	public final TypeRep getType() {
		try {
			// msg must unify with a list of silver:langutil:Message.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), Reflection.getType(this.getChild_msg())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'msg' of production 'silver:compiler:definition:core:errorAttributeDef'", e);
		}
		try {
			// dl and attr are checked as decorated types, while e below is checked as a plain
			// Expr.
			if(!TypeRep.unify(new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), Reflection.getType(this.getChild_dl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:definition:core:errorAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(this.getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:core:errorAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:errorAttributeDef'", e);
		}
		// Reached only when all four children unify with their declared types.
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	/**
	 * Installs this production's unparse and errors equations into the shared synthesized table.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// dl and attr are read with childAsIs because they are already decorated nodes,
				// while e is undecorated and read through childDecorated(3). With left-hand side
				// unparse top, attribute unparse pp and expression unparse x, the pieces join to
				// top.pp = x;.
				return new StringCatter((StringCatter)((DecoratedNode)context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new StringCatter(new StringCatter("."), new StringCatter((StringCatter)((DecoratedNode)context.childAsIs(2)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";"))))));
			}
		};
		// The errors collection is created only when no earlier setup installed one at this index;
		// otherwise the existing one keeps its contributions and only gets this base.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base passes the message list from child 0 to AppendCell.append first and the
				// expression's errors second.
				return common.AppendCell.append((ConsCell)context.childAsIs(0), (ConsCell)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PerrorAttributeDef> {
		public PerrorAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// A requested type that does not unify with ProductionStmt is rejected before any
			// child is reified.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorAttributeDef AST.");
			// Exactly four child ASTs are accepted; for example three fail here with the count 3
			// in the message.
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:definition:core:errorAttributeDef expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Only an array holding exactly the single name silver:core:location passes
			// Arrays.equals.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:errorAttributeDef expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Children are reified in order 0 to 3, each against its declared type; the first
			// failure stops the rest and is rethrown as ChildReifyTraceException with the
			// production name, child name, total of 4 and the child's index.
			Object c_msg = null;
			try {
				c_msg = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:errorAttributeDef", "msg", 4, 0, e);
			}
			Object c_dl = null;
			try {
				// dl and attr are reified as decorated types, matching what getType and the
				// getters expect.
				c_dl = (Object)Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:errorAttributeDef", "dl", 4, 1, e);
			}
			Object c_attr = null;
			try {
				c_attr = (Object)Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:errorAttributeDef", "attr", 4, 2, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:errorAttributeDef", "e", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				// Reified last, after all children succeed; a failure carries the production and
				// annotation names.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:errorAttributeDef", "silver:core:location", e);
			}
			return new PerrorAttributeDef(c_msg, c_dl, c_attr, c_e, a_silver_core_location);
		}
		public PerrorAttributeDef constructDirect(final Object[] children, final Object[] annos) {
			// counter stays 0, so children are read from positions 0 to 3 and the location from
			// annos[0].
			int counter = 0;
			Object c_msg = (Object)children[0+counter];
			Object c_dl = (Object)children[1+counter];
			Object c_attr = (Object)children[2+counter];
			Object c_e = (Object)children[3+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PerrorAttributeDef(c_msg, c_dl, c_attr, c_e, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:errorAttributeDef"; }
		
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
		/**
		 * Signature text, plus counts of 4 children and 1 annotation that reify also enforces.
		 */
		public String getTypeUnparse() { return "top::ProductionStmt ::= msg::[Message] dl::PartiallyDecorated DefLHS attr::PartiallyDecorated QNameAttrOccur e::Expr ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PerrorAttributeDef> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PerrorAttributeDef> getProdleton() { return prodleton; }
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionStmt> {
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Passes children by position in the order msg, dl, attr, e; originCtx is ignored.
			return new PerrorAttributeDef(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type built inside out: a function of four children with the named annotation
			// location, applied in turn to the message list, decorated DefLHS, decorated
			// QNameAttrOccur, Expr and Location, yielding ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:errorAttributeDef";
		}
	}
}
