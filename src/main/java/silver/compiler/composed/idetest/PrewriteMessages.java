/*
 * Gathers the IDE messages for one decorated RootSpec. invoke first maps rewriteMessage over the
 * RootSpec's parseErrors texts, with its grammarSource fixed as the path. For a PerrorRootSpec it
 * then walks the result list in step with those messages and texts, giving each syntax error a
 * message at its own location with the location prefix removed from the text. For a
 * PgrammarRootSpec it appends the grammar's errors after the mapped messages. Any other RootSpec
 * gets the mapped messages alone.
 */
package silver.compiler.composed.idetest;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_List;

/**
 * The messages of one grammar of a build, for the IDE: its parse errors placed in the folder the
 * grammar was read from, then the messages of the checks of its files.
 */
public final class PrewriteMessages extends FunctionNode {

	/**
	 * Index of the RootSpec child.
	 */
	public static final int i_r = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_composed_idetest_rewriteMessages;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The child arrives already decorated, so the getter only casts it to DecoratedNode rather
	 * than decorating it.
	 */
	private Object child_r;
	public final DecoratedNode getChild_r() {
		DecoratedNode undecorated = (DecoratedNode) Util.demand(child_r);
		child_r = undecorated;
		return undecorated;
	}


	public PrewriteMessages(Object c_r) {

		this.child_r = c_r;
	}

	public final Object getChild(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.getChild_r(); break;
		default: child = null;
		}
		return child;
	}

	public final Object getChildLazy(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.child_r; break;
		default: child = null;
		}
		return child;
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return PrewriteMessages.localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return PrewriteMessages.childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return PrewriteMessages.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return PrewriteMessages.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return PrewriteMessages.occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:composed:idetest:rewriteMessages";
	}

	public static final ConsCell invoke(final OriginContext originCtx, final Object c_r) {
		try {
			// Both arguments to map are thunks over synthesized attributes of the decorated
			// RootSpec, so grammarSource and parseErrors are computed only when map needs them.
			final DecoratedNode context = new PrewriteMessages(c_r).decorate(originCtx);
			// The grammar's parse errors, each rewritten as a message in the grammar's folder.
			final ConsCell forwardTree = (ConsCell) new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {PrewriteMessage.factory.invokePartial(new int[] {0}, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarSource__ON__silver_compiler_driver_util_RootSpec);
				}
			})}), new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec);
				}
			})}, null);
			// A syntax error is placed at its file and position.
			if (((DecoratedNode) context.childAsIs(0)).undecorate() instanceof silver.compiler.driver.util.PerrorRootSpec) {
				// results is the PerrorRootSpec's first child, taken as a list; the loop reads
				// each element's first child as the error it holds.
				final java.util.List<Object> results = ((ConsCell) ((DecoratedNode) context.childAsIs(0)).childAsIs(0)).toList();
				// Converts the mapped messages to a list so they can be indexed alongside results.
				final java.util.List<Object> messages = forwardTree.toList();
				// texts is parseErrors again. The loop assumes results, messages and texts have
				// equal length and matching order; a shorter list makes get throw, which surfaces
				// as a TraceException.
				final java.util.List<Object> texts = ((ConsCell) ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec)).toList();
				ConsCell placed = ConsCell.nil;
				// Walking from the last index down and consing onto placed keeps the output in the
				// same order as the input.
				for (int i = results.size() - 1; i >= 0; i--) {
					final Object e = ((common.Node) common.Util.demand(results.get(i))).getChild(0);
					if (e instanceof silver.core.PsyntaxError) {
						// The location is decorated with this node as parent and no inherited
						// attributes, so its filename, line and column can be read.
						final DecoratedNode l = ((silver.core.PsyntaxError) e).getChild_location().decorate(context, (common.Lazy[]) null);
						final String text = common.Util.demand(texts.get(i)).toString();
						final String at = l.synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location) + ":" + l.synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location) + ":" + l.synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location) + ": ";
						// The new error carries the undecorated syntax-error location instead of
						// the grammar's folder.
						placed = new ConsCell(new silver.langutil.Perr(originCtx.makeNewConstructionOrigin(true), l.undecorate(), new common.StringCatter(text.startsWith(at) ? text.substring(at.length()) : text)), placed);
					} else {
						// Any other kind of result keeps the message already mapped for the same
						// index, which is placed at grammarSource.
						placed = new ConsCell(messages.get(i), placed);
					}
				}
				// Returning here skips the grammar-errors step below.
				return placed;
			}
			// Then the messages of the checks of its files (a grammar that did not parse has none).
			if (((DecoratedNode) context.childAsIs(0)).undecorate() instanceof silver.compiler.driver.util.PgrammarRootSpec) {
				// AppendCell.append puts the errors of the RootSpec's decorated first child after
				// the parse-error messages.
				return common.AppendCell.append(forwardTree, (ConsCell) ((DecoratedNode) context.childAsIs(0)).childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Grammar));
			}
			// Reached only by RootSpecs that are neither PerrorRootSpec nor PgrammarRootSpec.
			return forwardTree;
		} catch (final Throwable t) {
			// Failures in the mapping, the loop or the append all surface as a TraceException
			// naming this function.
			throw new TraceException("Error while evaluating function silver:compiler:composed:idetest:rewriteMessages", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() {
	
		}

		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PrewriteMessages.invoke(originCtx, children[0]);
		}

		public final AppTypeRep getType() {
			// Type: Decorated silver:compiler:driver:util:RootSpec to a list of
			// silver:langutil:Message; the argument must already be decorated.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")));
		}

		public final String toString() {
			return "silver:compiler:composed:idetest:rewriteMessages";
		}
	}
}
