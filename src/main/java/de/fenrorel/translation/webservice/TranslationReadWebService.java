/*
 * Declares the read side of the translation web service, published under the shared namespace with
 * WSDL documentation for each operation. Every operation takes a required list of translation keys
 * and returns a list of TranslationResult. All but the default-locale variant also need a list of
 * locale strings. The variants differ in fallback handling and in whether TranslationException may
 * be thrown.
 */
package de.fenrorel.translation.webservice;

import de.fenrorel.translation.domain.TranslationException;
import de.fenrorel.translation.domain.TranslationKey;
import de.fenrorel.translation.domain.TranslationResult;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlElement;

import org.apache.cxf.annotations.WSDLDocumentation;

@WebService(targetNamespace = "http://translation.fenrorel.de")
@WSDLDocumentation("Read methods to translate objects")
public interface TranslationReadWebService {

  @WebMethod
  @WSDLDocumentation("Get translation for given keys and locales")
  List<TranslationResult> getTranslations(
    @WebParam(name = "translationKeys") @XmlElement(required = true) List<TranslationKey> translationKeys,
    @WebParam(name = "locales") @XmlElement(required = true) List<String> locales);

  /**
   * The boolean is a required element, so callers must state their fallback choice explicitly.
   */
  @WebMethod
  @WSDLDocumentation("Get translation for given keys and locales, using locale fallback toggle")
  List<TranslationResult> getTranslationsUsingFallbackToggle(
    @WebParam(name = "translationKeys") @XmlElement(required = true) List<TranslationKey> translationKeys,
    @WebParam(name = "locales") @XmlElement(required = true) List<String> locales,
    @WebParam(name = "localeFallback") @XmlElement(required = true) boolean localeFallback);

  /**
   * Unlike getTranslations, this declares TranslationException, which JAX-WS exposes as a WSDL
   * fault.
   */
  @WebMethod
  @WSDLDocumentation("Get translation for given keys and locales, if not found raise exception")
  List<TranslationResult> getTranslationsStrict(
    @WebParam(name = "translationKeys") @XmlElement(required = true) List<TranslationKey> translationKeys,
    @WebParam(name = "locales") @XmlElement(required = true) List<String> locales)
    throws TranslationException;

  /**
   * Takes no locales parameter, so the locales used are decided by the implementation.
   */
  @WebMethod
  @WSDLDocumentation("Get translation for given keys and default locales, this is to be used by BM only")
  List<TranslationResult> getDefaultLocaleTranslations(
    @WebParam(name = "translationKeys") @XmlElement(required = true) List<TranslationKey> translationKeys)
    throws TranslationException;

}
