/**
 * Every unannotated type in this package defaults to non-null under JSpecify.
 */
@NullMarked
package org.melrovex.projects.server.db;

import org.jspecify.annotations.NullMarked;
