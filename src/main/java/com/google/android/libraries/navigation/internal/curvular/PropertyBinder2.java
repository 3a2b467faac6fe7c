/*
 * Static helpers that build view properties from bindings, bound values and constants, and that
 * merge two property trees into one whose leaves switch on a Boolean condition. The ifThenElse
 * family walks the then and else trees side by side: groups must match in length, nodes at
 * matching positions are combined recursively, and each pair of simple leaves becomes a
 * ConditionalProperty. The createProperty, createDbProperty and createValueProperty overloads
 * without a visitor use BindingVisitors.DEFAULT.
 */
package com.google.android.libraries.navigation.internal.curvular;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.Collections2;
import com.google.android.libraries.navigation.internal.collect.ObjectArrays;
import com.google.android.libraries.navigation.internal.properties.BoundProperty;
import com.google.android.libraries.navigation.internal.properties.ConditionalProperty;
import com.google.android.libraries.navigation.internal.properties.ConstantProperty;
import com.google.android.libraries.navigation.internal.properties.EmptyProperty;
import com.google.android.libraries.navigation.internal.properties.FunctionProperty;
import com.google.android.libraries.navigation.internal.properties.SimpleProperty;
import com.google.android.libraries.navigation.internal.properties.ViewGroup2;
import com.google.android.libraries.navigation.internal.properties.ViewProperty;
import com.google.android.libraries.navigation.internal.values.ValueTraits;

import java.util.Collection;

public final class PropertyBinder2 {
  public static <V extends ViewModel2> ContextBinding<V, Boolean> negate(ContextBinding<V, ?> function) {
    // A Boolean is inverted; any other value gives true when it is empty by isEmpty2.
    return (viewModel, context) -> {
        Object value = function.apply(viewModel, context);
        // Examples: Boolean.TRUE gives false, an empty string or null gives true, and the string
        // "a" or the number 0 gives false.
        return value instanceof Boolean ? !((Boolean) value) : PropertyBinder2.isEmpty2(value);
    };
  }

  public static <V extends ViewModel2> BoundValue<V, Boolean> negateDb(BoundValue<V, ?> value) {
    return new BoolPredicateWrapper(value);
  }

  public static <T extends ViewModel2> ViewGroup2<T> ifThenElse(ContextBinding<T, Boolean> function, ViewGroup2<T> thenNode, ViewGroup2<T> elseNode) {
    // Wraps the function as a BoundValue so the node tree is built along the same path as
    // ifThenElseNodes.
    BoundValue db = ValueFactory.function(function);
    return ifThenElseNodes(db, thenNode, elseNode);
  }

  public static <T extends ViewModel2> ViewGroup2<T> ifThenElseNodes(BoundValue<T, Boolean> condition, ViewGroup2<T> thenNode, ViewGroup2<T> elseNode) {
    ViewProperty<T>[] thenNodes = thenNode.nodes;
    ViewProperty<T>[] elseNodes = elseNode.nodes;
    int thenLength = thenNodes.length;
    int elseLength = elseNodes.length;
    boolean sameLength;
    if (thenLength == elseLength) {
      sameLength = true;
    } else {
      sameLength = false;
    }

    Checks.checkArgument(sameLength, "ifThenElse was called with incompatible thenNode and elseNode: each CompoundViewProperty should have the same number of PropertyNodes.");
    ViewProperty<T>[] nodes = ObjectArrays.newArray(thenNodes, thenNodes.length);

    for(int i = 0; i < thenNodes.length; ++i) {
      // Example: then [a, null, E] and else [b, null, E], with a and b simple and E the empty
      // property, give [conditional(a, b), null, E].
      nodes[i] = ifThenElseNode(condition, thenNodes[i], elseNodes[i]);
    }

    return ViewGroup2.of(nodes);
  }

  private static <T extends ViewModel2> ViewProperty<T> ifThenElseNode(BoundValue<T, Boolean> condition, ViewProperty<T> thenNode, ViewProperty<T> elseNode) {
    // Pairs are checked in this order: both null, both the shared empty property, both simple,
    // both groups; anything else, including null paired with a non-null node, throws.
    if (thenNode == null && elseNode == null) {
      return null;
    } else if (thenNode == EmptyProperty.instance() && elseNode == EmptyProperty.instance()) {
      return EmptyProperty.instance();
    } else if (thenNode instanceof SimpleProperty && elseNode instanceof SimpleProperty) {
      return ifThenElseDb(condition, (SimpleProperty<T>) thenNode, (SimpleProperty)elseNode);
    } else if (thenNode instanceof ViewGroup2 && elseNode instanceof ViewGroup2) {
      // Nested groups recurse, so their lengths must match as well.
      return ifThenElseNodes(condition, (ViewGroup2)thenNode, (ViewGroup2)elseNode);
    } else {
      throw new IllegalArgumentException("ifThenElse was called with incompatible thenNode and elseNode: each PropertyNode in thenNode should be compatible with the corresponding PropertyNode in elseNode.");
    }
  }

  /**
   * Same as ifThenElseDb after wrapping the function with ValueFactory.function.
   */
  public static <T extends ViewModel2> SimpleProperty<T> ifThenElseProperty(ContextBinding<T, Boolean> function, SimpleProperty<T> thenProperty, SimpleProperty<T> elseProperty) {
    return ifThenElseDb(ValueFactory.function(function), thenProperty, elseProperty);
  }

  public static <T extends ViewModel2> SimpleProperty<T> ifThenElseDb(BoundValue<T, Boolean> condition, SimpleProperty<T> thenProperty, SimpleProperty<T> elseProperty) {
    // No branch is chosen here; the condition and both properties all go into the
    // ConditionalProperty.
    return new ConditionalProperty<>(condition, thenProperty, elseProperty);
  }

  public static <V extends ViewModel2> SimpleProperty<V> createProperty(Marker function, ContextBinding<V, ?> binding) {
    BindingVisitor visitor = BindingVisitors.DEFAULT;
    return createProperty(function, binding, visitor);
  }

  public static <V extends ViewModel2> SimpleProperty<V> createDbProperty(Marker function, BoundValue<V, ?> value) {
    BindingVisitor visitor = BindingVisitors.DEFAULT;
    return createDbProperty(function, value, visitor);
  }

  public static <V extends ViewModel2> SimpleProperty<V> createValueProperty(Marker function, Object value) {
    BindingVisitor visitor = BindingVisitors.DEFAULT;
    return createValueProperty(function, value, visitor);
  }

  public static <V extends ViewModel2> SimpleProperty<V> createProperty(Marker function, ContextBinding<V, ?> binding, BindingVisitor visitor) {
    return new FunctionProperty<>(function, binding, visitor);
  }

  public static <V extends ViewModel2> SimpleProperty<V> createDbProperty(Marker function, BoundValue<V, ?> value, BindingVisitor visitor) {
    return new BoundProperty<>(function, value, visitor);
  }

  public static <V extends ViewModel2> SimpleProperty<V> createValueProperty(Marker function, Object value, BindingVisitor visitor) {
    // The fourth argument is ValueTraits.isNotTrue, computed once from the constant when the
    // property is built.
    return new ConstantProperty<>(function, value, visitor, ValueTraits.isNotTrue(value));
  }

  /**
   * Empty means null, a zero-length CharSequence, an empty Collection or an Iterable with no
   * elements; any other object, such as 0 or false, is not empty.
   */
  public static boolean isEmpty2(Object value) {
    if (value == null) {
      return true;
    } else if (value instanceof CharSequence) {
      return ((CharSequence) value).length() == 0;
    } else if (value instanceof Collection) {
      return ((Collection) value).isEmpty();
    } else if (value instanceof Iterable) {
      return Collections2.isEmpty((Iterable) value);
    } else {
      return false;
    }
  }
}
