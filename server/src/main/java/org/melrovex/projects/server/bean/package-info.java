@NullMarked
package org.melrovex.projects.server.bean;

import org.jspecify.annotations.NullMarked;
