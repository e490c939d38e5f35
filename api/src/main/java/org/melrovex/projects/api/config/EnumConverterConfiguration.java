/*
 * Registers one Spring converter bean that turns a string into a Visibility by delegating to
 * Visibility.fromValue, so Spring's conversion service can bind such strings to that type.
 */
package org.melrovex.projects.api.config;

import org.melrovex.projects.api.model.Visibility;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.converter.Converter;

@Configuration("org.melrovex.projects.api.config.enumConverterConfiguration")
public class EnumConverterConfiguration {
  @Bean(name="org.melrovex.projects.api.config.EnumConverterConfiguration.visibilityConverter")
  Converter<String, Visibility> visibilityConverter() {
    return new Converter<String, Visibility>() {
      @Override
      public Visibility convert(String source) {
        return Visibility.fromValue(source);
      }
    };
  }
}
