/*
 * Represents a type expression that stands for a failure and carries a list of error messages as
 * its only child. Its unparse wraps the rendered messages in a "{- Errors: ... -}" block, its
 * typerep is always a fresh error type, and it adds its messages to the shared errors collection.
 * As in the other productions, the child is stored unevaluated and forced once by its getter, and
 * all attribute definitions sit in static tables filled by initProductionAttributeDefinitions.
 * Prodleton and Factory build instances from an AST or from argument arrays.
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.PerrorType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PmessagesToString;

public final class PerrorTypeExpr extends NTypeExpr {
	public static final int i_e = 0;
	/**
	 * The single entry is null, so the message-list child has no nonterminal type name here.
	 */
	public static final String[] childTypes = { null };
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_errorTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
	/**
	 * No array is ever assigned to slot 0 here, so getChildInheritedAttributes(0) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the message list as given, possibly deferred, until getChild_e forces and caches it.
	 */
	private Object child_e;
	public PerrorTypeExpr(final NOriginInfo origin, final Object c_e, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_e = c_e;
	}
	public PerrorTypeExpr(final Object c_e, final Object a_silver_core_location) {
		this(null, c_e, a_silver_core_location);
	}
	/**
	 * Forces the child through Util.demand and writes the result back, so later calls skip
	 * evaluation; a value that is not a ConsCell fails the cast.
	 */
	public final ConsCell getChild_e() {
		final ConsCell result = (ConsCell)Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}
	/**
	 * Only index 0 exists; any other index yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_e();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_e;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	 * hasForward returns false, so reaching this method means a caller ignored that answer.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:errorTypeExpr erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:errorTypeExpr";
	}
	/**
	 * Forces the child and checks that it unifies with a list of Message, wrapping a failure with
	 * the child's name; the result is always TypeExpr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		}catch(final SilverException ex) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:type:syntax:errorTypeExpr'", ex);
		}
		return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}
	/**
	 * Must run before any decorated node of this production asks for unparse, typerep or errors,
	 * because those lookups read the static table directly.
	 */
	static void initProductionAttributeDefinitions() {
		PerrorTypeExpr.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Passes the undecorated child lazily to messagesToString and wraps its text, so
				// text M becomes "{- Errors:\n" + M + " -}".
				return new StringCatter(new StringCatter("{- Errors:\n"), new StringCatter(PmessagesToString.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0)), new StringCatter(" -}")));
			}
		};
		PerrorTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The typerep does not depend on the messages; every evaluation returns a new
				// PerrorType.
				return new PerrorType();
			}
		};
		// Creates the errors collection only when the slot is empty, so pieces added by other
		// definitions are kept.
		if(PerrorTypeExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The message list is passed through unchanged, so an empty list adds no errors to
				// this node.
				return context.childAsIs(0);
			}
		});
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PerrorTypeExpr> {
		/**
		 * Checks run in order: result type, exactly 1 child, then exactly the one annotation name.
		 * The child is then reified as a list of Message and the annotation as a Location, each
		 * failure rethrown with the production's name.
		 */
		public PerrorTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:definition:type:syntax:errorTypeExpr AST.");
			if(childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:type:syntax:errorTypeExpr expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:syntax:errorTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_e = null;
			try {
				c_e = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), childASTs[0]);
			} catch(final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:errorTypeExpr", "e", 1, 0, ex);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException ex) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:errorTypeExpr", "silver:core:location", ex);
			}
			return new PerrorTypeExpr(c_e, a_silver_core_location);
		}
		/**
		 * Takes children[0] as the message list and annos[0] as the location, without any checks.
		 */
		public PerrorTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_e = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PerrorTypeExpr(c_e, a_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:definition:type:syntax:errorTypeExpr";
		}
		public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
			return NTypeExpr.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::TypeExpr ::= e::[Message] ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public static final RTTIManager.Prodleton<PerrorTypeExpr> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PerrorTypeExpr> getProdleton() {
		return prodleton;
	}
	/**
	 * Single shared factory; invoke ignores originCtx and builds the node from the first child and
	 * the first annotation.
	 */
	public static final NodeFactory<NTypeExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NTypeExpr> {
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PerrorTypeExpr(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A one-child function with a "location" annotation, applied to a list of Message and
			// Location, returning TypeExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		public final String toString() {
			return "silver:compiler:definition:type:syntax:errorTypeExpr";
		}
	}
}
