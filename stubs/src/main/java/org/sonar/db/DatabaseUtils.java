// Stand-in for the host server's class of this name: only the member that the projects server calls.
package org.sonar.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public final class DatabaseUtils {
  private static final int PARTITION_SIZE = 1000;

  private DatabaseUtils() {
  }

  /**
   * Calls the function on the input in partitions of at most 1000 and returns all results in order.
   */
  public static <I, O> List<O> executeLargeInputs(Collection<I> input, Function<List<I>, List<O>> function) {
    List<I> inputs = new ArrayList<>(input);
    List<O> results = new ArrayList<>();
    for (int from = 0; from < inputs.size(); from += PARTITION_SIZE) {
      results.addAll(function.apply(inputs.subList(from, Math.min(from + PARTITION_SIZE, inputs.size()))));
    }
    return results;
  }
}
