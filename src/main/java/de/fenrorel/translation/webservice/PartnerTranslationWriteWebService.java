package de.fenrorel.translation.webservice;

import javax.jws.WebService;

import org.apache.cxf.annotations.WSDLDocumentation;

/**
 * Partner Translation Write WebService allowing the creation, update and deletion of translations.
 */

@WebService(targetNamespace = "http://translation.fenrorel.de")
@WSDLDocumentation("Write methods to translate objects")
public interface PartnerTranslationWriteWebService extends TranslationWriteWebService { }
