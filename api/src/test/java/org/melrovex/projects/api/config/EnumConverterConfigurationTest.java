/*
 * Starts a Spring context from EnumConverterConfiguration alone and fetches its
 * String-to-Visibility converter bean by fully qualified name. The test checks that the bean
 * accepts the two lowercase values and rejects others.
 */
package org.melrovex.projects.api.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.melrovex.projects.api.model.Visibility;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.convert.converter.Converter;

class EnumConverterConfigurationTest {

  @Test
  @SuppressWarnings("unchecked")
  void visibilityConverterBeanConvertsKnownValuesAndRejectsOthers() {
    try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(EnumConverterConfiguration.class)) {
      Converter<String, Visibility> converter = context.getBean(
        "org.melrovex.projects.api.config.EnumConverterConfiguration.visibilityConverter", Converter.class);

      assertEquals(Visibility.PUBLIC, converter.convert("public"));
      assertEquals(Visibility.PRIVATE, converter.convert("private"));
      // Matching is on the lowercase value, not the constant name, so "PUBLIC" raises
      // IllegalArgumentException.
      assertThrows(IllegalArgumentException.class, () -> converter.convert("PUBLIC"));
    }
  }
}
