/*
 * Defines the Action_kwd token type, built either from a Copper runtime lexeme with its
 * VirtualLocation and start and end indices, or from a StringCatter and an NLocation. The static
 * Terminalton singleton constructs tokens through the second constructor, and getTerminalton
 * returns it for every instance.
 */
package silver.compiler.modification.copper;

public class TAction_kwd extends common.Terminal {
	public TAction_kwd(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TAction_kwd(final common.StringCatter lexeme, final silver.core.NLocation location) {
		super(lexeme, location);
	}
	public java.lang.String getName() { return "silver:compiler:modification:copper:Action_kwd"; }

	private static String[] lexerclasses = null;
	/**
	 * The one-entry array is built on the first call and cached in the static field, so later
	 * calls return that same array.
	 */
	@Override
	public String[] getLexerClasses() { if(lexerclasses == null) lexerclasses = new String[] {"silver:compiler:definition:core:KEYWORD"}; return lexerclasses; }

	public static final common.RTTIManager.Terminalton<TAction_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TAction_kwd> {
		@Override
		public TAction_kwd construct(final common.StringCatter lexeme, final silver.core.NLocation location) { return new TAction_kwd(lexeme, location); }

		@Override
		public final java.lang.String getName() {
			return "silver:compiler:modification:copper:Action_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TAction_kwd> getTerminalton() {
		return terminalton;
	}
}
