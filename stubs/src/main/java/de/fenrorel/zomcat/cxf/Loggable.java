// Stand-in for the maker's de.fenrorel.zomcat library, which is not to be had: only the member the project uses.
package de.fenrorel.zomcat.cxf;

/**
 * A fault that says whether it is to be logged.
 */
public interface Loggable {

    boolean isLoggingEnabled();
}
