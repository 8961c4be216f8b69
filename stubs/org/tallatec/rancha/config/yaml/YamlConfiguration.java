// Replacement for the config library org.tallatec.rancha.config, which no registry serves: written from its callers in TallatecSpigot.
package org.tallatec.rancha.config.yaml;

import com.google.common.primitives.Primitives;
import com.google.common.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.tallatec.rancha.config.Converter;
import org.tallatec.rancha.config.annotation.Comment;
import org.tallatec.rancha.config.annotation.ConfigurationElement;
import org.tallatec.rancha.config.annotation.ContainerTypeConverter;
import org.tallatec.rancha.config.annotation.ElementType;
import org.tallatec.rancha.config.annotation.NestedComment;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file whose keys are the fields of the subclass: static, final and transient fields are left out.
 */
public class YamlConfiguration {

    private static final Converter.ConversionInfo INFO = new Converter.ConversionInfo();

    private final Path path;
    private final YamlProperties properties;
    private final Yaml yaml;

    public YamlConfiguration(Path path) {
        this(path, YamlProperties.builder().build());
    }

    public YamlConfiguration(Path path, YamlProperties properties) {
        this.path = path;
        this.properties = properties;
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        this.yaml = new Yaml(options);
    }

    /**
     * Reads the file where it exists into the fields it holds, runs {@link #postLoad()}, then writes every field back.
     */
    public void loadAndSave() {
        try {
            if (Files.exists(this.path)) {
                try (Reader reader = Files.newBufferedReader(this.path, StandardCharsets.UTF_8)) {
                    Object data = this.yaml.load(reader);
                    if (data instanceof Map) {
                        load(this, (Map<?, ?>) data);
                    }
                }
            }
            this.postLoad();

            StringBuilder out = new StringBuilder();
            appendComments(out, "", this.properties.prependedComments);
            this.write(this, out, "", true);
            Files.createDirectories(this.path.toAbsolutePath().getParent());
            Files.write(this.path, out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | ReflectiveOperationException ex) {
            throw new IllegalStateException("Couldn't load and save " + this.path, ex);
        }
    }

    protected void postLoad() {
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.FINAL | Modifier.TRANSIENT)) == 0) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    private static Converter<Object, Object> converter(Field field) throws ReflectiveOperationException {
        ContainerTypeConverter annotation = field.getAnnotation(ContainerTypeConverter.class);
        return annotation == null ? null : (Converter<Object, Object>) annotation.value().getDeclaredConstructor().newInstance();
    }

    private static boolean isSection(Class<?> type) {
        return type.isAnnotationPresent(ConfigurationElement.class);
    }

    private static void load(Object section, Map<?, ?> data) throws ReflectiveOperationException {
        for (Field field : fields(section.getClass())) {
            if (data.containsKey(field.getName())) {
                ElementType elementType = field.getAnnotation(ElementType.class);
                field.set(section, fromYaml(data.get(field.getName()), field.getGenericType(),
                        elementType == null ? null : elementType.value(), converter(field)));
            }
        }
    }

    private static Object fromYaml(Object raw, Type type, Type elementType, Converter<Object, Object> converter) throws ReflectiveOperationException {
        Class<?> clazz = Primitives.wrap(TypeToken.of(type).getRawType());
        if (raw instanceof Number && Number.class.isAssignableFrom(clazz)) {
            Number number = (Number) raw;
            if (clazz == Integer.class) return number.intValue();
            if (clazz == Long.class) return number.longValue();
            if (clazz == Float.class) return number.floatValue();
            if (clazz == Double.class) return number.doubleValue();
            if (clazz == Byte.class) return number.byteValue();
            return number;
        }
        if (clazz.isEnum()) {
            return enumValue(clazz, raw.toString());
        }
        if (clazz == String.class) {
            return raw.toString();
        }
        if (raw instanceof Map && Map.class.isAssignableFrom(clazz)) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) raw).entrySet()) {
                map.put(entry.getKey().toString(), fromYaml(entry.getValue(), typeArgument(type, 1), null, null));
            }
            return map;
        }
        if (raw instanceof Collection && Collection.class.isAssignableFrom(clazz)) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) raw) {
                list.add(converter != null ? converter.convertFrom(element, INFO)
                        : fromYaml(element, elementType != null ? elementType : typeArgument(type, 0), null, null));
            }
            return list;
        }
        if (raw instanceof Map && isSection(clazz)) {
            Object section = clazz.getDeclaredConstructor().newInstance();
            load(section, (Map<?, ?>) raw);
            return section;
        }
        return raw;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        return Enum.valueOf((Class) type, name);
    }

    private static Type typeArgument(Type type, int index) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
    }

    private static Object toYaml(Object value, Converter<Object, Object> converter) throws ReflectiveOperationException {
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(entry.getKey().toString(), toYaml(entry.getValue(), null));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                list.add(converter != null ? converter.convertTo(element, INFO) : toYaml(element, null));
            }
            return list;
        }
        if (value != null && isSection(value.getClass())) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Field field : fields(value.getClass())) {
                map.put(field.getName(), toYaml(field.get(value), converter(field)));
            }
            return map;
        }
        return value;
    }

    private void write(Object section, StringBuilder out, String indent, boolean comments) throws ReflectiveOperationException {
        for (Field field : fields(section.getClass())) {
            Comment comment = field.getAnnotation(Comment.class);
            if (comments && comment != null) {
                appendComments(out, indent, Arrays.asList(comment.value()));
            }
            Object value = field.get(section);
            if (value != null && isSection(value.getClass())) {
                out.append(indent).append(field.getName()).append(":\n");
                this.write(value, out, indent + "  ", field.isAnnotationPresent(NestedComment.class));
                continue;
            }
            String dumped = this.yaml.dump(Collections.singletonMap(field.getName(), toYaml(value, converter(field))));
            for (String line : dumped.split("\n")) {
                out.append(indent).append(line).append('\n');
            }
        }
    }

    private static void appendComments(StringBuilder out, String indent, List<String> lines) {
        for (String line : lines) {
            out.append(indent).append("# ").append(line).append('\n');
        }
    }

    public static final class YamlProperties {

        private final List<String> prependedComments;

        private YamlProperties(List<String> prependedComments) {
            this.prependedComments = prependedComments;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {

            private List<String> prependedComments = Collections.emptyList();

            /**
             * @param prependedComments lines that open the file, each as a comment
             */
            public Builder setPrependedComments(List<String> prependedComments) {
                this.prependedComments = prependedComments;
                return this;
            }

            public YamlProperties build() {
                return new YamlProperties(this.prependedComments);
            }
        }
    }

}
