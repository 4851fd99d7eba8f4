/*
 * Declares the write contract that JetWriteWebService and PartnerTranslationWriteWebService
 * extend, with the same namespace and WSDL documentation text, each adding no operations of its
 * own.
 */
package de.fenrorel.translation.webservice;

import de.fenrorel.translation.domain.TranslationData;
import de.fenrorel.translation.domain.TranslationException;
import de.fenrorel.translation.domain.TranslationKey;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlElement;

import org.apache.cxf.annotations.WSDLDocumentation;

/**
 * Web service exposing write operations on translations.
 */
@WebService(targetNamespace = "http://translation.fenrorel.de")
@WSDLDocumentation("Write methods to translate objects")
public interface TranslationWriteWebService {

  @WebMethod
  @WSDLDocumentation("Delete translations")
  void deleteTranslations(
    @WebParam(name = "translationKeys") @XmlElement(required = true) List<TranslationKey> translationKeys,
    @WebParam(name = "locales") List<String> locales);

  /**
   * This is the only write operation that declares TranslationException;
   * createOrUpdateTranslations below declares none.
   */
  @WebMethod
  @WSDLDocumentation("Create new translations")
  void createTranslations(
    @WebParam(name = "translations") @XmlElement(required = true) List<TranslationData> translations)
    throws TranslationException;

  @WebMethod
  @WSDLDocumentation("Create or update translations")
  void createOrUpdateTranslations(
    @WebParam(name = "translations") @XmlElement(required = true) List<TranslationData> translations);

}
