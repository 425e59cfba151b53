package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'annotation' keyword; constructors forward to Terminal, from scanner position data or an
 * existing location.
 */
public class TAnnotation_kwd extends Terminal {

	public TAnnotation_kwd(final String lexeme, final VirtualLocation vl,
			final int line, final int column) {
		super(lexeme, vl, line, column);
	}
	public TAnnotation_kwd(final StringCatter lexeme, final NLocation location) {
			super(lexeme, location);
		}

	public String getName(){ return "silver:compiler:definition:core:Annotation_kwd";}
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

}
