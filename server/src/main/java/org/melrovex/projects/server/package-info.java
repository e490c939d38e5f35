@NullMarked
package org.melrovex.projects.server;

import org.jspecify.annotations.NullMarked;
