// Stand-in for the outside class de.mn77.base.sys.ArgumentParser, written for this project.
package de.mn77.base.sys;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ArgumentParser {

	private final List<String>        switches  = new ArrayList<>();
	private final Map<String, String> propertys = new LinkedHashMap<>();
	private final List<String>        others    = new ArrayList<>();


	public ArgumentParser( final boolean switches, final boolean propertys, final boolean others ) {}

	public void parse( final String[] args ) {
		for( final String arg : args )
			// After the first positional argument everything is positional, so a command may take "-" words.
			if( !this.others.isEmpty() || !arg.startsWith( "-" ) || arg.length() == 1 )
				this.others.add( arg );
			else if( arg.startsWith( "--" ) ) {
				final int eq = arg.indexOf( '=' );
				this.propertys.put( eq < 0 ? arg.substring( 2 ) : arg.substring( 2, eq ), eq < 0 ? "" : arg.substring( eq + 1 ) );
			}
			else
				this.switches.add( arg.substring( 1 ) );
	}

	public List<String> getSwitches() {
		return this.switches;
	}

	public Map<String, String> getPropertys() {
		return this.propertys;
	}

	public String[] getOthers() {
		return this.others.toArray( new String[0] );
	}
}
