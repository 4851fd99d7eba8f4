// Stand-in for the maker's zomcat library, which is not to be had.
package de.fenrorel.zomcat.cxf;

public interface Loggable {

    boolean isLoggingEnabled();
}
