// Stand-in for the outside class de.mn77.base.data.group.Group2, written for this project.
package de.mn77.base.data.group;

public class Group2<A, B> {

	private final A a;
	private final B b;


	public Group2( final A a, final B b ) {
		this.a = a;
		this.b = b;
	}

	public A get1() {
		return this.a;
	}

	public B get2() {
		return this.b;
	}
}
