/*
 * Base introspector whose default hooks give neutral answers: null, the value passed in, an EMPTY
 * settings object, false, or no action. Subclasses override only the lookups they need. A few
 * hooks combine others. findInclusion defers to findDefaultInclusion. The any-getter and
 * any-setter checks consult isAnyGetter and isAnySetter for method members. findCreatorAnnotation
 * consults hasCreatorAnnotation and then findCreatorMode. findInjectableValue builds its result
 * from findInjectableValueId.
 */
package util.lazy;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import annotations.FormatSettings;
import annotations.IgnoreSettings;
import annotations.IncludePropertiesSettings;
import annotations.IncludeSettings;
import annotations.InjectSettings;
import annotations.SetterSettings;

import builder.BuilderConfig;

import config.EventDao;

import databind.PropertyNameInfo;
import databind.ReferenceMarker;
import databind.RegisterFragmentCompanion;

import introspect.AnnotatedItem;
import introspect.ChatRepository;
import introspect.IdentityInfo;
import introspect.KeyFactory2;
import introspect.MemberInfo;
import introspect.MethodInfo;

import naming.NameRewriter;

import typing.TimelineListener;

public abstract class AnnotationIntrospection implements Serializable
{

	/**
	 * Returns the cause held by a failed result, or null for any other value.
	 */
	public static final Throwable getFailure(Object value) {
		// Only LoginCoroutine values count as failures, and their exception field is returned as
		// is.
		if (value instanceof LoginCoroutine) {
			return ((LoginCoroutine) value).exception;
		}
		return null;
	}

	/**
	 * Returns info unchanged, so no refinement happens unless overridden.
	 */
	public IdentityInfo refineIdentityInfo(AnnotatedItem item, IdentityInfo info) {
		return info;
	}

	public Class findPOJOBuilder(KeyFactory2 ac) {
		return null;
	}

	public BuilderConfig findPOJOBuilderConfig(KeyFactory2 ac) {
		return null;
	}

	public JsonProperty.Access findPropertyAccess(AnnotatedItem m) {
		return null;
	}

	public List findPropertyAliases(MemberInfo member) {
		return null;
	}

	public TimelineListener findPropertyTypeResolver(EventDao config, MemberInfo member,
	                                                 RegisterFragmentCompanion baseType)
	{
		return null;
	}

	public String findImplicitPropertyName(MemberInfo member) {
		return null;
	}

	public String findContentPropertyName(MemberInfo member) {
		return null;
	}

	/**
	 * Returns whatever findDefaultInclusion returns, so overriding that method also changes this
	 * one.
	 */
	public IgnoreSettings findInclusion(AnnotatedItem item) {
		return findDefaultInclusion(item);
	}

	public IgnoreSettings findDefaultInclusion(AnnotatedItem item) {
		// Returns the shared EMPTY settings rather than null.
		return IgnoreSettings.EMPTY;
	}

	public IncludePropertiesSettings findIncludedProperties(AnnotatedItem item) {
		return IncludePropertiesSettings.EMPTY;
	}

	/**
	 * Returns the shared EMPTY settings rather than null, like the other settings lookups.
	 */
	public IncludeSettings findScalarAccess(AnnotatedItem item) {
		return IncludeSettings.EMPTY;
	}

	public Integer findIndex(MemberInfo member) {
		return null;
	}

	public TimelineListener findPropertyContentTypeResolver(EventDao config, MemberInfo member,
	                                                        RegisterFragmentCompanion baseType)
	{
		return null;
	}

	public ReferenceMarker findReferenceMarker(MemberInfo member) {
		return null;
	}

	public PropertyNameInfo findRootName(KeyFactory2 ac) {
		return null;
	}

	public Object findValueBuilder(MemberInfo member) {
		return null;
	}

	public Object findFilterId(AnnotatedItem item) {
		return null;
	}

	public String[] findPropertyOrder(KeyFactory2 ac) {
		return null;
	}

	public Boolean findStaticTyping(AnnotatedItem item) {
		return null;
	}

	public JsonSerialize.Typing findSerializationTyping(AnnotatedItem item) {
		return null;
	}

	public Object findSerializer(AnnotatedItem item) {
		return null;
	}

	public SetterSettings findSetterInfo(MemberInfo member) {
		// Returns the shared EMPTY setter settings rather than null.
		return SetterSettings.EMPTY;
	}

	public List findAliases(AnnotatedItem item) {
		return null;
	}

	public String findTypeName(KeyFactory2 ac) {
		return null;
	}

	public TimelineListener findTypeResolverForClass(RegisterFragmentCompanion baseType, EventDao config, KeyFactory2 ac)
	{
		return null;
	}

	public NameRewriter findUnwrappingNameTransformer(MemberInfo member) {
		return null;
	}

	/**
	 * Does nothing, so the subtypes list is left exactly as passed in.
	 */
	public void collectSubtypes(EventDao config, KeyFactory2 ac, ArrayList subtypes)
	{}

	public Object findNamingStrategy(KeyFactory2 ac) {
		return null;
	}

	public ChatRepository refineDeserializationInfo(KeyFactory2 ac, ChatRepository repository)
	{
		// Returns the given repository unchanged.
		return repository;
	}

	public Class[] findViewClasses(AnnotatedItem item) {
		return null;
	}

	public Object findDeserializer(AnnotatedItem item) {
		return null;
	}

	public Boolean hasAnyGetterAnnotation(MemberInfo member) {
		// Yields TRUE only for method members that isAnyGetter accepts, otherwise null rather than
		// FALSE. With the base isAnyGetter this always returns null.
		if (member instanceof MethodInfo && isAnyGetter((MethodInfo) member)) {
			return Boolean.TRUE;
		}
		return null;
	}

	public Object findKeySerializer(AnnotatedItem item) {
		return null;
	}

	public boolean isAnyGetter(MethodInfo method) {
		return false;
	}

	/**
	 * Returns the creator mode, DEFAULT when a creator is marked without a mode,
	 * or null when no creator is marked.
	 */
	public JsonCreator.Mode findCreatorAnnotation(EventDao config, AnnotatedItem member)
	{
		// With the base hasCreatorAnnotation returning false, this always yields null.
		// findCreatorMode is consulted only after a creator is found.
		if(hasCreatorAnnotation(member))
		{
			JsonCreator.Mode mode = findCreatorMode(member);
			if (mode == null) {
				mode = JsonCreator.Mode.DEFAULT;
			}
			return mode;
		}
		return null;
	}

	public Boolean hasRequiredMarker(MemberInfo member) {
		return null;
	}

	public JsonCreator.Mode findCreatorMode(AnnotatedItem member) {
		return null;
	}

	public Boolean findMergeInfo(MemberInfo member) {
		return null;
	}

	public Enum findEnumValue(Class enumType)
	{
		return null;
	}

	public Boolean hasAnySetterAnnotation(MemberInfo member) {
		// Yields TRUE only for method members that isAnySetter accepts, otherwise null. With the
		// base isAnySetter this always returns null.
		if (member instanceof MethodInfo && isAnySetter((MethodInfo) member)) {
			return Boolean.TRUE;
		}
		return null;
	}

	public Object findFilter(MemberInfo member) {
		return null;
	}

	public boolean isAnySetter(MethodInfo method) {
		return false;
	}

	public Object findKeyDeserializer(AnnotatedItem item) {
		return null;
	}

	public boolean hasCreatorAnnotation(AnnotatedItem member) {
		return false;
	}

	public Object findContentSerializer(AnnotatedItem item) {
		return null;
	}

	public boolean hasIgnoreMarker(MemberInfo member) {
		return false;
	}

	/**
	 * Does nothing, so the aliases array is left untouched.
	 */
	public void collectEnumAliases(Class enumType, Enum[] enumValues, String[][] aliases) {
	}

	public Boolean findIgnoreUnknown(MemberInfo member) {
		return null;
	}

	public String[] findEnumValues(Class enumType, Enum[] enumValues, String[] names) {
		// Returns the same names array that was passed in, so enum values keep those names unless
		// overridden.
		return names;
	}

	public boolean isAnnotationRecognized(Annotation ann) {
		return false;
	}

	public Object findContentDeserializer(AnnotatedItem item) {
		return null;
	}

	public Boolean isIgnorableType(KeyFactory2 ac) {
		return null;
	}

	public FormatSettings findFormat(AnnotatedItem item) {
		return FormatSettings.EMPTY;
	}

	public Boolean findKeyMarker(MemberInfo member) {
		return null;
	}

	public void processMember(MemberInfo member) {
	}

	public RegisterFragmentCompanion refineSerializationType(EventDao config, AnnotatedItem ann,
	                                                         RegisterFragmentCompanion baseType) {
		// Returns baseType unchanged; the deserialization counterpart does the same.
		return baseType;
	}

	public InjectSettings findInjectableValue(MemberInfo member) {
		// Worked cases: an id of null gives null; an id of "" gives InjectSettings.EMPTY; an id of
		// "x" gives new InjectSettings("x", null).
		Object id = findInjectableValueId(member);
		if (id != null) {
			// An empty id means the injectable value carries no explicit id.
			if ("".equals(id)) {
				id = null;
			}
			// The id can only be null here after the empty-string reset above.
			if (id == null) {
				return InjectSettings.EMPTY;
			}
			return new InjectSettings(id, null);
		}
		return null;
	}

	public RegisterFragmentCompanion refineDeserializationType(EventDao config, AnnotatedItem ann,
	                                                           RegisterFragmentCompanion baseType) {
		return baseType;
	}

	public Object findInjectableValueId(MemberInfo member) {
		return null;
	}

	public MethodInfo resolveMethodConflict(MethodInfo first, MethodInfo second) {
		// Returns null, choosing neither method by default.
		return null;
	}

	public Object findValueConverter(AnnotatedItem item) {
		return null;
	}

	public Object findContentConverter(AnnotatedItem item) {
		return null;
	}

	public Boolean findValueMarker(MemberInfo member) {
		return null;
	}

	public PropertyNameInfo findNameForSerialization(MemberInfo member) {
		return null;
	}

	public PropertyNameInfo findWrapperName(MemberInfo member) {
		return null;
	}

	public Object findInstantiator(KeyFactory2 ac) {
		return null;
	}

	public Object findNullHandler(MemberInfo member) {
		return null;
	}

	public IdentityInfo findIdentityInfo(AnnotatedItem item) {
		return null;
	}
}
