package ide;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import ide.host.IdeProperty;
import silver.core.NMaybe;
import silver.core.Pjust;
import silver.core.Pnothing;

/**
 * The value of the named property among the properties the IDE passes for a project.
 */
public final class PlookupIdeProperty extends FunctionNode {

	public static final int i_name = 0;
	public static final int i_props = 1;
	public static final int num_local_attrs = Init.count_local__ON__ide_lookupIdeProperty;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_name;
	public final StringCatter getChild_name() {
		StringCatter undecorated = (StringCatter) Util.demand(child_name);
		child_name = undecorated;
		return undecorated;
	}

	private Object child_props;
	public final ConsCell getChild_props() {
		ConsCell undecorated = (ConsCell) Util.demand(child_props);
		child_props = undecorated;
		return undecorated;
	}


	public PlookupIdeProperty(Object c_name, Object c_props) {

		this.child_name = c_name;
		this.child_props = c_props;
	}

	public final Object getChild(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.getChild_name(); break;
		case 1: child = this.getChild_props(); break;
		default: child = null;
		}
		return child;
	}

	public final Object getChildLazy(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.child_name; break;
		case 1: child = this.child_props; break;
		default: child = null;
		}
		return child;
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return PlookupIdeProperty.localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return PlookupIdeProperty.childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return PlookupIdeProperty.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return PlookupIdeProperty.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return PlookupIdeProperty.occurs_local[index];
	}

	public final String getName() {
		return "ide:lookupIdeProperty";
	}

	public static final NMaybe invoke(final OriginContext originCtx, final Object c_name, final Object c_props) {
		try {
			final DecoratedNode context = new PlookupIdeProperty(c_name, c_props).decorate(originCtx);
			// The first property of that name gives the value; without one the answer is nothing.
			final String name = context.childAsIs(0).toString();
			for (ConsCell c = (ConsCell) context.childAsIs(1); !c.nil(); c = c.tail()) {
				final IdeProperty p = (IdeProperty) Util.demand(c.head());
				if (p.getName().equals(name)) {
					return new Pjust(new StringCatter(p.getValue()));
				}
			}
			final NMaybe forwardTree = new Pnothing();
			return forwardTree;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function ide:lookupIdeProperty", t);
		}
	}

	public static final NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends NodeFactory<NMaybe> {
		public Factory() {
	
		}

		public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PlookupIdeProperty.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("ide:IdeProperty"))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")));
		}

		public final String toString() {
			return "ide:lookupIdeProperty";
		}
	}
}
