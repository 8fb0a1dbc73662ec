// Stand-in for the outside class de.mn77.tagterminal.data.container.SearchResult, written for this project.
package de.mn77.tagterminal.data.container;

import java.util.ArrayList;

public class SearchResult extends ArrayList<SearchResultItem> {

	private final boolean hasTags;


	public SearchResult( final boolean hasTags ) {
		this.hasTags = hasTags;
	}

	public boolean hasTags() {
		return this.hasTags;
	}
}
