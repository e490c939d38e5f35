/**
 * Unannotated types in this mapper package are treated as non-null.
 */
@NullMarked
package org.melrovex.projects.server.db.mapper;

import org.jspecify.annotations.NullMarked;
