import java.util.Hashtable;

/**
 * The process's environment variables, by name.
 */
public class EnvironmentVariables extends Hashtable {

  public EnvironmentVariables() {
    putAll( System.getenv() );
  }
}
