/*
 * Declares the synchronization contract: a single operation that takes a required list of
 * translation keys and returns nothing.
 */
package de.fenrorel.translation.webservice;

import de.fenrorel.translation.domain.TranslationKey;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlElement;

import org.apache.cxf.annotations.WSDLDocumentation;

/**
 * Web service exposing translation synchronization operations.
 */

@WebService(targetNamespace = "http://translation.fenrorel.de")
@WSDLDocumentation("Translation synchronization webservice")
public interface TranslationSyncWebService {

    /**
     * Callers send only keys, with no locales in the request, and the void return gives them no
     * result for each key.
     */
    @WebMethod
    @WSDLDocumentation("Synchronization translations for given keys with all their associated locales")
    void synchronizeTranslations(
        @WebParam(name = "translationKeys") @XmlElement(required = true) List<TranslationKey> translationKeys);

}
