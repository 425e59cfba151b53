/*
 * Maps a Silver source file name to a Markdown file name. invoke folds from the right over the
 * global list of allowed Silver file extensions, starting from the given name. At each step a
 * lambda checks whether the current name ends with that extension and, if so, substitutes ".md"
 * for it; otherwise it passes the name through. Because the fold is from the right, the last
 * extension in the list is tested first, and each earlier one sees the already changed name. The
 * Factory exposes the function as a first-class value.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;

// function silverToMdFilename
//	String ::= fileName::String
public final class PsilverToMdFilename extends common.FunctionNode {
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_silverToMdFilename;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
public static final int i_fileName = 0;
/**
 * Holds the file name, either unevaluated or as the StringCatter cached by getChild_fileName.
 */
private Object fileName;

public PsilverToMdFilename(final Object __fileName) {
	fileName = __fileName;
}
public final StringCatter getChild_fileName() {
	// Demanding once and storing the result back means the argument is evaluated at most once
	// through this accessor.
	StringCatter tmpfileName = (StringCatter)common.Util.demand(fileName);
	fileName = tmpfileName;
	return tmpfileName;
}
public Object getChild(final int i) {
	switch(i) {
		case 0: return getChild_fileName();
		default: return null;
	}
}
public Object getChildLazy(final int i) {
	switch(i) {
		case 0: return fileName;
		default: return null;
	}
}
public final int getNumberOfChildren() { return 1; }
public common.Lazy[] getLocalInheritedAttributes(final int attr) { return localInheritedAttributes[attr]; }
public common.Lazy[] getChildInheritedAttributes(final int attr) { return childInheritedAttributes[attr]; }
public common.Lazy getLocal(final int attr) { return localAttributes[attr]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
public String getName() { return "silver:compiler:extension:doc:core:silverToMdFilename"; }
public static StringCatter invoke(final common.OriginContext originCtx, Object fileName) {
try {
	final DecoratedNode context = new PsilverToMdFilename(fileName).decorate(originCtx);
		// In the lambda, args[0] is one extension from the list and args[1] is the name
		// accumulated so far. For a list holding only ".sv", "Foo.sv" becomes "Foo.md", while
		// "Foo.txt" comes back unchanged.
		return (StringCatter) common.Util.uncheckedCast(silver.core.Pfoldr.invoke(originCtx, new common.NodeFactory<StringCatter>() {
		public final StringCatter invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		// Once the suffix test passes, substitute replaces every occurrence of the extension in
		// the name, not only the trailing one.
		return ((silver.core.PendsWith.invoke(originCtx, common.Util.demandIndex(args, 0), common.Util.demandIndex(args, 1)).booleanValue())) ? (silver.core.Psubstitute.invoke(originCtx, common.Util.demandIndex(args, 0), new common.StringCatter(".md"), common.Util.demandIndex(args, 1))) : ((common.StringCatter)common.Util.demandIndex(args, 1));
	}
	// The lambda's type is String -> String -> String, matching the combining function foldr
	// expects.
	public final TypeRep getType() { return new AppTypeRep((new AppTypeRep((new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String"))), new BaseTypeRep("String"))), new BaseTypeRep("String")); }
	public final String toString() { return "lambda at silver:compiler:extension:doc:core:RootSpec.sv:35:4"; }}
	, context.childAsIsLazy(0), silver.compiler.driver.util.Init.global_allowedSilverFileExtensions));
} catch (final Throwable t) {
	// Failures anywhere in the fold are wrapped with the function name for the trace.
	throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:silverToMdFilename", t);
}
}
public static final NodeFactory<StringCatter> factory = new Factory();
public static final class Factory extends NodeFactory<StringCatter> {
public Factory() {}
public final StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
 // Only children[0] is read, and annotations are ignored.
 return PsilverToMdFilename.invoke(originCtx, children[0]);
}
public final AppTypeRep getType() {
return new AppTypeRep((new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String"))), new BaseTypeRep("String"));
}
public final String toString() {
return "silver:compiler:extension:doc:core:silverToMdFilename";
}
}
}
