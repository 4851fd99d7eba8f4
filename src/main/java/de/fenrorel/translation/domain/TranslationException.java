/*
 * Unchecked fault for translation failures, published over the web service as a SOAP fault whose
 * bean is TranslationExceptionError, and able to carry a list of TranslationError details set at
 * construction or later.
 */
package de.fenrorel.translation.domain;

import de.fenrorel.zomcat.cxf.Loggable;

import java.util.List;

import javax.xml.ws.WebFault;

@WebFault(name = "TranslationException", faultBean = "de.fenrorel.translation.domain.TranslationExceptionError")
public class TranslationException extends RuntimeException implements Loggable {

    private static final long serialVersionUID = 1287349218734982749L;

    private List<TranslationError> translationErrors;

    public TranslationException() {
        super();
    }

    public TranslationException(final String message) {
        super(message);
    }

    public TranslationException(final String message, final List<TranslationError> translationErrors) {
        super(message);
        this.translationErrors = translationErrors;
    }

    public List<TranslationError> getTranslationErrors() {
        return translationErrors;
    }

    public void setTranslationErrors(final List<TranslationError> translationErrors) {
        this.translationErrors = translationErrors;
    }

    @Override
    public boolean isLoggingEnabled() {
        return false;
    }

    @Override
    public String getMessage() {
        // Appends the error list to the base message: built with only "bad key", it yields "bad
        // key: null", because String.format prints a null list as null.
        return String.format("%s: %s", super.getMessage(), translationErrors);
    }
}
